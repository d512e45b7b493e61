package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;

import com.app.orahome.model.AreaModelTemp;

import java.util.List;

/**
 * Area list of the main screen. An area whose hub has not answered (isEnable false) is shown faded.
 */
public class AreaAdapter extends TitleAdapter<AreaModelTemp> {

    public AreaAdapter(Context context, int resource, List<AreaModelTemp> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(AreaModelTemp item) {
        return item.getTitle();
    }

    @Override
    protected void bindRow(View row, int position, AreaModelTemp item) {
        // MainActivity flips setEnable on these same objects and then notifies.
        row.setAlpha(item.isEnable() ? 1f : 0.4f);
    }
}
