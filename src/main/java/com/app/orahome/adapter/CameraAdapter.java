package com.app.orahome.adapter;

import android.content.Context;

import com.app.orahome.model.CameraModel;

import java.util.List;

/**
 * Camera list of an area, showing each camera's title.
 */
public class CameraAdapter extends TitleAdapter<CameraModel> {

    public CameraAdapter(Context context, int resource, List<CameraModel> items) {
        super(context, resource, items);
    }

    @Override
    protected String getTitle(CameraModel item) {
        return item.getTitle();
    }
}
