package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.DeviceModel;

import java.util.List;

/**
 * Remote-controlled devices (TV, air conditioner, remote). Tapping a row reports ADAPTER_4 with
 * its position and DeviceModel.
 */
public class Control04Adapter extends TitleAdapter<DeviceModel> {

    public Control04Adapter(Context context, int resource, List<DeviceModel> items, BaseDialogListener listener) {
        super(context, resource, items, listener);
    }

    @Override
    protected String getTitle(DeviceModel item) {
        return item.getTitle();
    }

    /**
     * Set on every bind, so a reused row reports its current position and model.
     */
    @Override
    protected void bindRow(View row, final int position, final DeviceModel item) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_4, v, position, item);
            }
        });
    }
}
