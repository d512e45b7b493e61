/*
 * Gives TitleAdapter only the title rule. The caller's list is kept by reference, so its changes
 * appear after notifyDataSetChanged.
 */
package com.app.orahome.adapter;

import android.content.Context;

import com.app.orahome.model.DeviceTypeModelTemp;

import java.util.List;

/**
 * Device type spinner showing each type's title.
 */
public class DeviceTypeAdapter extends TitleAdapter<DeviceTypeModelTemp> {

    public DeviceTypeAdapter(Context context, int resource, List<DeviceTypeModelTemp> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(DeviceTypeModelTemp item) {
        return item.getTitle();
    }
}
