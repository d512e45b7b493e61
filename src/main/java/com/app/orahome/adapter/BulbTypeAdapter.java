package com.app.orahome.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner of device states (bulb on/off, curtain close/open, fan and dimmer levels). The layout's
 * root is the TextView that shows each string.
 */
public class BulbTypeAdapter extends ArrayAdapter<String> {

    public BulbTypeAdapter(Context context, int resource, String[] states) {
        super(context, resource, states);
    }
}
