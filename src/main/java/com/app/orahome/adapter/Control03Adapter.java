package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.DeviceModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Fans and dimmers, level 0 (off) to 4 from getVal(). Up and down report ADAPTER_3 with the level
 * one higher or lower, kept within 0..4, and the row's DeviceModel.
 */
public class Control03Adapter extends ArrayAdapter<DeviceModel> {

    private static final int MAX_LEVEL = 4;

    private LayoutInflater inflater;
    private int layout;

    private List<DeviceModel> deviceModels;
    private BaseDialogListener listener;
    /**
     * Entries 0..3 name levels 1..4, entry 4 is Off.
     */
    private String[] levels;

    public Control03Adapter(Context context, int resource, List<DeviceModel> deviceModels, BaseDialogListener listener) {
        super(context, resource);
        this.deviceModels = deviceModels;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        layout = resource;
        levels = context.getResources().getStringArray(R.array.array_status_fan_dimmer);
    }

    @Override
    public int getCount() {
        return (deviceModels != null) ? deviceModels.size() : 0;
    }

    @Override
    public DeviceModel getItem(int position) {
        return deviceModels.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            mHolder.tvLevel = (TextView) convertView.findViewById(R.id.tvLevel);
            mHolder.btnDown = convertView.findViewById(R.id.btnDown);
            mHolder.btnUp = convertView.findViewById(R.id.btnUp);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        DeviceModel deviceModel = deviceModels.get(position);
        int level = deviceModel.getVal();
        mHolder.tvTitle.setText(deviceModel.getTitle());
        mHolder.tvLevel.setText(levels[level == 0 ? MAX_LEVEL : level - 1]);
        setReport(mHolder.btnUp, 1, deviceModel);
        setReport(mHolder.btnDown, -1, deviceModel);

        return convertView;
    }

    /**
     * Set on every bind, so a reused row reports its current device. The level is read at the
     * click; the listener stores it at once, so the rows are redrawn after the report.
     */
    private void setReport(View button, final int step, final DeviceModel deviceModel) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int level = Math.max(0, Math.min(deviceModel.getVal() + step, MAX_LEVEL));
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_3, v, level, deviceModel);
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvLevel;
        View btnDown;
        View btnUp;
    }
}
