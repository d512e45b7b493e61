package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.model.AreaModelTemp;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Area list of the main screen. An area whose hub has not answered (isEnable false) is shown faded.
 */
public class AreaAdapter extends ArrayAdapter<AreaModelTemp> {

    private LayoutInflater inflater;
    private int layout;

    private List<AreaModelTemp> areaModels;

    /**
     * Keeps the caller's list (not copied), so notifyDataSetChanged shows its current rows.
     */
    public AreaAdapter(Context context, int resource, List<AreaModelTemp> areaModels) {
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
    public AreaModelTemp getItem(int position) {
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

        AreaModelTemp areaModel = areaModels.get(position);
        mHolder.tvTitle.setText(areaModel.getTitle());
        // MainActivity flips setEnable on these same objects and then notifies.
        convertView.setAlpha(areaModel.isEnable() ? 1f : 0.4f);

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
