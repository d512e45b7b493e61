package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.DeviceModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * On/off devices (touch switch, breaker). Flipping a row's switch reports ADAPTER_1 with the new
 * status (1 on, 0 off) and the row's DeviceModel.
 */
public class Control01Adapter extends ArrayAdapter<DeviceModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<DeviceModel> deviceModels;
    private BaseDialogListener listener;

    public Control01Adapter(Context context, int resource, List<DeviceModel> deviceModels, BaseDialogListener listener) {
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
            mHolder.swStatus = (Switch) convertView.findViewById(R.id.swStatus);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final DeviceModel deviceModel = deviceModels.get(position);
        mHolder.tvTitle.setText(deviceModel.getTitle());
        mHolder.swStatus.setChecked(deviceModel.getStatus() == 1);
        // A click listener, not a checked-change one, so setting the state above reports nothing.
        mHolder.swStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already flipped, so its state is the status asked for.
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_1, v, ((Switch) v).isChecked() ? 1 : 0, deviceModel);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        Switch swStatus;
    }
}
