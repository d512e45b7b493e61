/*
 * Dialog base for control screens that exposes a root layout, a list, a no-data view, an avatar
 * and a title. The generated binder fills these fields, so subclasses can use them only after
 * binding.
 */
package com.app.orahome.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nguyensbrotherjsc.orahome.R;

public class BaseControlDialog extends BaseDialog {
    @BindView(R.id.layoutRoot)
    protected RelativeLayout layoutRoot;

    @BindView(R.id.listView)
    protected ListView listView;

    @BindView(R.id.layout_nodata)
    protected View layout_nodata;

    @BindView(R.id.ivAvatar)
    protected ImageView ivAvatar;

    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    protected BaseControlDialog(Context context) {
        super(context);
    }
}
