package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.AreaModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Area list of the area settings screen, showing each area's title.
 */
public class SettingAreaAdapter extends ArrayAdapter<AreaModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<AreaModel> areaModels;

    /**
     * Keeps the caller's list (not copied), so notifyDataSetChanged shows its current rows.
     */
    public SettingAreaAdapter(Context context, int resource, List<AreaModel> areaModels) {
        super(context, resource);
        this.areaModels = areaModels;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    @Override
    public int getCount() {
        return (areaModels != null) ? areaModels.size() : 0;
    }

    @Override
    public AreaModel getItem(int position) {
        return areaModels.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.tvTitle.setText(areaModels.get(position).getTitle());

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
