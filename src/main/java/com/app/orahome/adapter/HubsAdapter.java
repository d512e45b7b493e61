package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.HubModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Hub list: one row per stored hub, showing its name.
 */
public class HubsAdapter extends ArrayAdapter<HubModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<HubModel> hubModels;

    /**
     * Keeps the caller's list (not copied), so notifyDataSetChanged shows its current rows.
     */
    public HubsAdapter(Context context, int resource, List<HubModel> hubModels) {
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

        mHolder.tvTitle.setText(hubModels.get(position).getHubName());

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
