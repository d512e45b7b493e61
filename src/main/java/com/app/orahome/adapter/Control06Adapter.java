package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.ShortcutModel;

import java.util.List;

/**
 * Shortcuts of an area. Tapping a row reports ADAPTER_6 with its position and ShortcutModel.
 */
public class Control06Adapter extends TitleAdapter<ShortcutModel> {

    public Control06Adapter(Context context, int resource, List<ShortcutModel> items, BaseDialogListener listener) {
        super(context, resource, items, listener);
    }

    @Override
    protected String getTitle(ShortcutModel item) {
        return item.getTitle();
    }

    /**
     * Set on every bind, so a reused row reports its current position and model.
     */
    @Override
    protected void bindRow(View row, final int position, final ShortcutModel item) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBaseDialogListenerClick(EnumType.ADAPTER_6, v, position, item);
            }
        });
    }
}
