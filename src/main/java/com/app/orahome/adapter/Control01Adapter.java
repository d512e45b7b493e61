package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.DeviceModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * On/off devices (touch switch, breaker). Flipping a row's switch reports ADAPTER_1 with the new
 * status (1 on, 0 off) and the row's DeviceModel.
 */
public class Control01Adapter extends TitleAdapter<DeviceModel> {

    public Control01Adapter(Context context, int resource, List<DeviceModel> items, BaseDialogListener listener) {
        super(context, resource, items, listener);
    }

    @Override
    protected String getTitle(DeviceModel item) {
        return item.getTitle();
    }

    @Override
    protected void bindRow(View row, int position, final DeviceModel item) {
        Switch swStatus = (Switch) row.findViewById(R.id.swStatus);
        swStatus.setChecked(item.getStatus() == 1);
        // A click listener, not a checked-change one, so setting the state above reports nothing.
        swStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already flipped, so its state is the status asked for.
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_1, v, ((Switch) v).isChecked() ? 1 : 0, item);
            }
        });
    }
}
