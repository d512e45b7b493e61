package com.app.orahome.adapter;

import android.content.Context;

import com.app.orahome.model.HubModel;

import java.util.List;

/**
 * Hub list: one row per stored hub, showing its name.
 */
public class HubsAdapter extends TitleAdapter<HubModel> {

    public HubsAdapter(Context context, int resource, List<HubModel> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(HubModel item) {
        return item.getHubName();
    }
}
