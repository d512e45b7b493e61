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
 * Curtains and doors. The open, stop and close buttons report ADAPTER_2 with status 1, 2 and 0
 * and the row's DeviceModel.
 */
public class Control02Adapter extends ArrayAdapter<DeviceModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<DeviceModel> deviceModels;
    private BaseDialogListener listener;

    public Control02Adapter(Context context, int resource, List<DeviceModel> deviceModels, BaseDialogListener listener) {
        super(context, resource);
        this.deviceModels = deviceModels;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        layout = resource;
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
            mHolder.btnOpen = convertView.findViewById(R.id.btnOpen);
            mHolder.btnStop = convertView.findViewById(R.id.btnStop);
            mHolder.btnClose = convertView.findViewById(R.id.btnClose);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        DeviceModel deviceModel = deviceModels.get(position);
        mHolder.tvTitle.setText(deviceModel.getTitle());
        setReport(mHolder.btnOpen, 1, deviceModel);
        setReport(mHolder.btnStop, 2, deviceModel);
        setReport(mHolder.btnClose, 0, deviceModel);

        return convertView;
    }

    /**
     * Set on every bind, so a reused row reports its current device.
     */
    private void setReport(View button, final int status, final DeviceModel deviceModel) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_2, v, status, deviceModel);
            }
        });
    }

    static class ViewHolder {
        TextView tvTitle;
        View btnOpen;
        View btnStop;
        View btnClose;
    }
}
