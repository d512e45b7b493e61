package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;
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
public class Control03Adapter extends TitleAdapter<DeviceModel> {

    private static final int MAX_LEVEL = 4;

    /**
     * Entries 0..3 name levels 1..4, entry 4 is Off.
     */
    private String[] levels;

    public Control03Adapter(Context context, int resource, List<DeviceModel> items, BaseDialogListener listener) {
        super(context, resource, items, listener);
        levels = context.getResources().getStringArray(R.array.array_status_fan_dimmer);
    }

    @Override
    protected String getTitle(DeviceModel item) {
        return item.getTitle();
    }

    @Override
    protected void bindRow(View row, int position, DeviceModel item) {
        int level = item.getVal();
        ((TextView) row.findViewById(R.id.tvLevel)).setText(levels[level == 0 ? MAX_LEVEL : level - 1]);
        setReport(row.findViewById(R.id.btnUp), 1, item);
        setReport(row.findViewById(R.id.btnDown), -1, item);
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
}
