package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.DeviceTypeModelTemp;

import java.util.List;

/**
 * Device type spinner showing each type's title.
 * The layout's root is the TextView, in the spinner and in its drop-down.
 */
public class DeviceTypeAdapter extends ArrayAdapter<DeviceTypeModelTemp> {

    private LayoutInflater inflater;
    private int layout;

    private List<DeviceTypeModelTemp> deviceTypeModels;

    /**
     * Keeps the caller's list (not copied).
     */
    public DeviceTypeAdapter(Context context, int resource, List<DeviceTypeModelTemp> deviceTypeModels) {
        super(context, resource);
        this.deviceTypeModels = deviceTypeModels;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    @Override
    public int getCount() {
        return (deviceTypeModels != null) ? deviceTypeModels.size() : 0;
    }

    @Override
    public DeviceTypeModelTemp getItem(int position) {
        return deviceTypeModels.get(position);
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
        tvTitle.setText(deviceTypeModels.get(position).getTitle());
        return tvTitle;
    }
}
