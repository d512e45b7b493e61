package com.app.orahome.adapter;

import android.content.Context;

import com.app.orahome.model.HubModel;

import java.util.List;

/**
 * Hub spinner showing each hub's name.
 */
public class HubAdapter extends TitleAdapter<HubModel> {

    public HubAdapter(Context context, int resource, List<HubModel> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(HubModel item) {
        return item.getHubName();
    }

    /**
     * Finds the hub by id, so another object for the same stored hub matches too. -1 if none does.
     */
    @Override
    public int getPosition(HubModel hubModel) {
        for (int i = 0; i < getCount(); i++) {
            if (hubModel != null && items.get(i).getId() == hubModel.getId()) {
                return i;
            }
        }
        return -1;
    }
}
