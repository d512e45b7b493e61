package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.DeviceModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Curtains and doors. The open, stop and close buttons report ADAPTER_2 with status 1, 2 and 0
 * and the row's DeviceModel.
 */
public class Control02Adapter extends TitleAdapter<DeviceModel> {

    public Control02Adapter(Context context, int resource, List<DeviceModel> items, BaseDialogListener listener) {
        super(context, resource, items, listener);
    }

    @Override
    protected String getTitle(DeviceModel item) {
        return item.getTitle();
    }

    @Override
    protected void bindRow(View row, int position, DeviceModel item) {
        setReport(row.findViewById(R.id.btnOpen), 1, item);
        setReport(row.findViewById(R.id.btnStop), 2, item);
        setReport(row.findViewById(R.id.btnClose), 0, item);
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
}
