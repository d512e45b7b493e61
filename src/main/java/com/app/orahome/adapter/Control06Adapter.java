package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.ShortcutModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Shortcuts of an area. Tapping a row reports ADAPTER_6 with its position and ShortcutModel.
 */
public class Control06Adapter extends ArrayAdapter<ShortcutModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<ShortcutModel> shortcutModels;
    private BaseDialogListener listener;

    public Control06Adapter(Context context, int resource, List<ShortcutModel> shortcutModels, BaseDialogListener listener) {
        super(context, resource);
        this.shortcutModels = shortcutModels;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    @Override
    public int getCount() {
        return (shortcutModels != null) ? shortcutModels.size() : 0;
    }

    @Override
    public ShortcutModel getItem(int position) {
        return shortcutModels.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final ShortcutModel shortcutModel = shortcutModels.get(position);
        mHolder.tvTitle.setText(shortcutModel.getTitle());
        // Set on every bind, so a reused row reports its current position and model.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_6, v, position, shortcutModel);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
