/*
 * A two-button confirmation dialog: OK reports to the listener and leaves the dialog open, while
 * cancel closes it.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialog;
import com.nguyensbrotherjsc.orahome.R;

public class SysnDataDialog extends BaseDialog {

    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @OnClick(R.id.btn_ok)
    public void clickBtnSave(View v) {
        // The listener receives the clicked view, position 0 and no data.
        baseDialogListener.onBaseDialogListenerOk(enumType, v, 0, null);
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

    protected SysnDataDialog() {
        super(null);
    }

}
