package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.CameraModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Camera list of an area, showing each camera's title.
 */
public class CameraAdapter extends ArrayAdapter<CameraModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<CameraModel> cameraModels;

    /**
     * Keeps the caller's list (not copied), so notifyDataSetChanged shows its current rows.
     */
    public CameraAdapter(Context context, int resource, List<CameraModel> cameraModels) {
        super(context, resource);
        this.cameraModels = cameraModels;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    @Override
    public int getCount() {
        return (cameraModels != null) ? cameraModels.size() : 0;
    }

    @Override
    public CameraModel getItem(int position) {
        return cameraModels.get(position);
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

        mHolder.tvTitle.setText(cameraModels.get(position).getTitle());

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
