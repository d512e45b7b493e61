package com.app.orahome.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner of language names. The layout's root is the TextView that shows each name.
 */
public class LanguageAdapter extends ArrayAdapter<String> {

    public LanguageAdapter(Context context, int resource, String[] languages) {
        super(context, resource, languages);
    }
}
