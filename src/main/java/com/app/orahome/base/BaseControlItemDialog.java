/*
 * Dialog base for a single control item that exposes only a root layout, filled by the generated
 * binder.
 */
package com.app.orahome.base;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.nguyensbrotherjsc.orahome.R;

public class BaseControlItemDialog extends BaseDialog {
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;

    protected BaseControlItemDialog(Context context) {
        super(context);
    }
}
