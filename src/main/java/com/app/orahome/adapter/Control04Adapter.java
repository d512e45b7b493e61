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
 * Remote-controlled devices (TV, air conditioner, remote). Tapping a row reports ADAPTER_4 with
 * its position and DeviceModel.
 */
public class Control04Adapter extends ArrayAdapter<DeviceModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<DeviceModel> deviceModels;
    private BaseDialogListener listener;

    public Control04Adapter(Context context, int resource, List<DeviceModel> deviceModels, BaseDialogListener listener) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final DeviceModel deviceModel = deviceModels.get(position);
        mHolder.tvTitle.setText(deviceModel.getTitle());
        // Set on every bind, so a reused row reports its current position and model.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_4, v, position, deviceModel);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
