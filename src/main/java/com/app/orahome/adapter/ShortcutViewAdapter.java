/*
 * Lists ShortcutDeviceModel entries as rows showing a device's name, its timer and a status text.
 * It keeps and reads the caller's list rather than ArrayAdapter's storage. Rows are recycled
 * through a ButterKnife-bound ViewHolder in the view tag, and each bind copies the model at that
 * position into the three TextViews.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class ShortcutViewAdapter extends ArrayAdapter<ShortcutDeviceModel> {

    private final String TAG = getClass().getName();
    private LayoutInflater inflater;
    private int layout;

    private List<ShortcutDeviceModel> deviceModels;

    private Context mContext;

    /**
     * resource must hold tvDeviceName, tvDeviceStatus and tvDeviceTimer. A null list gives count
     * 0, while getItem and getView index it directly.
     */
    public ShortcutViewAdapter(Context context, int resource, List<ShortcutDeviceModel> deviceModels) {
        super(context, resource);

        this.mContext = context;
        this.deviceModels = deviceModels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = resource;

    }

    public int getCount() {
        return (deviceModels != null) ? deviceModels.size() : 0;
    }

    public ShortcutDeviceModel getItem(int position) {
        return deviceModels.get(position);
    }

    /**
     * All rows share id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder mHolder = null;

        if (view == null) {
            view = inflater.inflate(layout, null);

            mHolder = new ViewHolder(view);

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        final ShortcutDeviceModel device = deviceModels.get(position);

        mHolder.tvDeviceName.setText(device.getTitle());
        // String.valueOf renders the timer value as text, because setText is given a string here
        // rather than the raw value.
        mHolder.tvDeviceTimer.setText(String.valueOf(device.getTimer()));
        // The status text comes from Utils.getDeviceStatus, which receives the context, the device
        // type id and the raw status; the wording shown depends on that helper.
        mHolder.tvDeviceStatus.setText(Utils.getDeviceStatus(mContext, device.getDeviceTypeId(), device.getStatus()));

        return view;
    }


    public class ViewHolder {

        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R.id.tvDeviceStatus)
        TextView tvDeviceStatus;
        @BindView(R.id.tvDeviceTimer)
        TextView tvDeviceTimer;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
