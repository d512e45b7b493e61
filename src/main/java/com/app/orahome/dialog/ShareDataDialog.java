/*
 * Offers a choice between sending and receiving data. A tap on either button reports the choice to
 * the listener as 0 or 1, then closes the dialog.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialog;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.nguyensbrotherjsc.orahome.R;

public class ShareDataDialog extends BaseDialog {

    public ShareDataDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);

        initView();
    }

    @OnClick({R.id.btn_send_data, R.id.btn_receive_data})
    public void onClicks(View view) {
        // The choice code is 0 for send and 1 for receive, always with no extra data. Other ids
        // fall through with no report.
        switch (view.getId()) {
            case R.id.btn_send_data:
                baseDialogListener.onBaseDialogListenerClick(enumType, view, 0, null);
                break;
            case R.id.btn_receive_data:
                baseDialogListener.onBaseDialogListenerClick(enumType, view, 1, null);
                break;
        }

        // Runs after either branch, so any click closes the dialog.
        dismiss();
    }

    public void initView() {
        setContentView(R.layout.layout_share_data);
        ButterKnife.bind(this);

        initData();
    }


    /**
     * Has no data to load.
     */
    public void initData() {
    }
}
