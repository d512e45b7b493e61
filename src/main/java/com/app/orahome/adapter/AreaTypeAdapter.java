package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.AreaModel;

import java.util.List;

/**
 * Area spinner showing each area's title.
 * The layout's root is the TextView, in the spinner and in its drop-down.
 */
public class AreaTypeAdapter extends ArrayAdapter<AreaModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<AreaModel> areaModels;

    /**
     * Keeps the caller's list (not copied).
     */
    public AreaTypeAdapter(Context context, int resource, List<AreaModel> areaModels) {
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
        return getTitleView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getTitleView(position, convertView, parent);
    }

    private View getTitleView(int position, View convertView, ViewGroup parent) {
        TextView tvTitle = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        tvTitle.setText(areaModels.get(position).getTitle());
        return tvTitle;
    }
}
