/*
 * Shows a list of SettingDataModel rows, each switching between a data section and a blank
 * placeholder. The constructor keeps the caller's list and the row layout id. getCount, getItem
 * and getView all read that list, not the ArrayAdapter's own storage, which stays empty because
 * super gets no list. getView reuses recycled rows through a ViewHolder stored as the view's tag
 * and fills it from the model at that position.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.model.SettingDataModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class SettingDataApdater extends ArrayAdapter<SettingDataModel> {

    /**
     * Unused.
     */
    private final String TAG = getClass().getName();
    private LayoutInflater inflater;
    private int layout;

    private List<SettingDataModel> deviceModels;

    private Context mContext;

    /**
     * resource must be a layout holding layoutData, tvDeviceName, tvDeviceStatus, tvDeviceCode and
     * layoutBlank, since ViewHolder binds each as required. deviceModels may be null, in which
     * case getCount reports 0.
     */
    public SettingDataApdater(Context context, int resource, List<SettingDataModel> deviceModels) {
        super(context, resource);

        this.mContext = context;
        this.deviceModels = deviceModels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = resource;

    }

    public int getCount() {
        return (deviceModels != null) ? deviceModels.size() : 0;
    }

    /**
     * Assumes a non-null list and a position within its size.
     */
    public SettingDataModel getItem(int position) {
        return deviceModels.get(position);
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder mHolder = null;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag for later reuse of the bound views.
        if (view == null) {
            view = inflater.inflate(layout, null);

            mHolder = new ViewHolder(view);

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        final SettingDataModel device = deviceModels.get(position);

        // A model whose id Utils.isEmpty reports empty shows only the blank layout. The text
        // fields are still set below, so the hidden views stay in step with the model.
        mHolder.updateLayout(!Utils.isEmpty(device.getId()));
        mHolder.tvDeviceName.setText(device.getTitle());
        mHolder.tvDeviceStatus.setText(device.getStatus());
        mHolder.tvDeviceCode.setText(device.getCode());

        return view;
    }


    public class ViewHolder {

        @BindView(R.id.layoutData)
        LinearLayout layoutData;
        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R.id.tvDeviceStatus)
        TextView tvDeviceStatus;
        @BindView(R.id.tvDeviceCode)
        TextView tvDeviceCode;

        @BindView(R.id.layoutBlank)
        View layoutBlank;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * Exactly one section is visible. true shows layoutData and hides layoutBlank with GONE,
         * so it takes no space; false does the reverse.
         */
        public void updateLayout(boolean isData) {
            if (isData) {
                layoutData.setVisibility(View.VISIBLE);
                layoutBlank.setVisibility(View.GONE);
            } else {
                layoutData.setVisibility(View.GONE);
                layoutBlank.setVisibility(View.VISIBLE);

            }
        }
    }
}
