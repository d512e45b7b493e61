/*
 * Asks the user to confirm deleting a shortcut device. The constructor stores the type, device and
 * listener before initView, because initData formats the title from the device's title right after
 * binding. OK hands position 0 and the device to the listener and then dismisses; cancel only
 * dismisses.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialog;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.ShortcutDeviceModel;
import com.nguyensbrotherjsc.orahome.R;

public class ConfirmDeleteDialog extends BaseDialog {

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private ShortcutDeviceModel deviceModel;

    public ConfirmDeleteDialog(Context context, EnumType enumType, ShortcutDeviceModel deviceModel, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.deviceModel = deviceModel;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_confirm_delete);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // msg_delete_format receives the device title as its one argument, so a device titled
        // "Lamp" puts Lamp into the message. deviceModel must be non-null here.
        tvTitle.setText(String.format(mContext.getString(R.string.msg_delete_format),deviceModel.getTitle()));
    }

    @OnClick(R.id.btn_ok)
    public void clickBtnSave(View v) {
        // The position is fixed at 0 because the dialog carries a single device. The listener must
        // have been set, since it is called without a null check.
        baseDialogListener.onBaseDialogListenerOk(enumType, v, 0, deviceModel);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

}
