/*
 * Adds only the title rule to TitleAdapter, which inflates the given layout and writes the title
 * in both the spinner and its drop-down.
 */
package com.app.orahome.adapter;

import android.content.Context;

import com.app.orahome.model.AreaModel;

import java.util.List;

/**
 * Area spinner showing each area's title.
 */
public class AreaTypeAdapter extends TitleAdapter<AreaModel> {

    public AreaTypeAdapter(Context context, int resource, List<AreaModel> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(AreaModel item) {
        return item.getTitle();
    }
}
