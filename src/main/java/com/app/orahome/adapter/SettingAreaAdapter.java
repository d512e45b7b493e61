package com.app.orahome.adapter;

import android.content.Context;

import com.app.orahome.model.AreaModel;

import java.util.List;

/**
 * Area list of the area settings screen, showing each area's title.
 */
public class SettingAreaAdapter extends TitleAdapter<AreaModel> {

    public SettingAreaAdapter(Context context, int resource, List<AreaModel> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(AreaModel item) {
        return item.getTitle();
    }
}
