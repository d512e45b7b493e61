/*
 * Shows each ShortcutModel's title as a bulleted line in a list. It reads the list handed to its
 * constructor, not ArrayAdapter's storage. Rows are recycled through a ViewHolder tag whose title
 * TextView is found once with findViewById.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.ShortcutModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class ShortcutAdapter extends ArrayAdapter<ShortcutModel> {

    private final String TAG = getClass().getName();
    private LayoutInflater inflater;
    private int layout;

    private List<ShortcutModel> shortcutModels;

    private Context mContext;

    /**
     * resource must contain a TextView with id tvTitle. A null list makes getCount 0.
     */
    public ShortcutAdapter(Context context, int resource, List<ShortcutModel> shortcutModels) {
        super(context, resource);

        this.mContext = context;
        this.shortcutModels = shortcutModels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = resource;

    }

    public int getCount() {
        return (shortcutModels != null) ? shortcutModels.size() : 0;
    }

    public ShortcutModel getItem(int position) {
        return shortcutModels.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder mHolder = null;

        if (view == null) {
            view = inflater.inflate(layout, null);

            mHolder = new ViewHolder();

            mHolder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The size check skips setting text when the list is empty; otherwise get(position) still
        // needs position within range.
        if (shortcutModels.size() > 0) {
            // Prefixes the title with a bullet and three spaces, so "Hall" becomes "•   Hall".
            mHolder.tvTitle.setText("\u2022   " + shortcutModels.get(position).getTitle());
        }

        return view;
    }

    /**
     * Its field is filled by hand in getView at inflation time.
     */
    public class ViewHolder {

        public TextView tvTitle;
    }
}
