package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.base.BaseDialogListener;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * A row per item showing its title: in the layout's tvTitle, or in the layout's root when the root
 * is itself a TextView (the spinner layouts, in the spinner and in its drop-down). The caller's
 * list is kept, not copied, so notifyDataSetChanged shows its current rows.
 */
public abstract class TitleAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater inflater;
    private int layout;

    protected List<T> items;
    /**
     * Where the control rows report their actions; null for the other adapters.
     */
    protected BaseDialogListener listener;

    public TitleAdapter(Context context, int resource, List<T> items) {
        super(context, resource);
        this.items = items;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    public TitleAdapter(Context context, int resource, List<T> items, BaseDialogListener listener) {
        this(context, resource, items);
        this.listener = listener;
    }

    protected abstract String getTitle(T item);

    /**
     * Called after the title is set, for what a row shows or does beyond it.
     */
    protected void bindRow(View row, int position, T item) {
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        TextView tvTitle = convertView instanceof TextView
                ? (TextView) convertView : (TextView) convertView.findViewById(R.id.tvTitle);
        T item = items.get(position);
        tvTitle.setText(getTitle(item));
        bindRow(convertView, position, item);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
