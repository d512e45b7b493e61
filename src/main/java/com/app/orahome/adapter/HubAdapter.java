package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.HubModel;

import java.util.List;

/**
 * Hub spinner showing each hub's name.
 * The layout's root is the TextView, in the spinner and in its drop-down.
 */
public class HubAdapter extends ArrayAdapter<HubModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<HubModel> hubModels;

    /**
     * Keeps the caller's list (not copied).
     */
    public HubAdapter(Context context, int resource, List<HubModel> hubModels) {
        super(context, resource);
        this.hubModels = hubModels;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    @Override
    public int getCount() {
        return (hubModels != null) ? hubModels.size() : 0;
    }

    @Override
    public HubModel getItem(int position) {
        return hubModels.get(position);
    }

    /**
     * Finds the hub by id, so another object for the same stored hub matches too. -1 if none does.
     */
    @Override
    public int getPosition(HubModel hubModel) {
        for (int i = 0; i < getCount(); i++) {
            if (hubModel != null && hubModels.get(i).getId() == hubModel.getId()) {
                return i;
            }
        }
        return -1;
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
        tvTitle.setText(hubModels.get(position).getHubName());
        return tvTitle;
    }
}
