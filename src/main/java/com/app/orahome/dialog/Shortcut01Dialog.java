/*
 * Edit dialog for a shortcut's timer and on/off status. The constructor stores the model and
 * listener, then initView inflates and binds the views and calls initData to copy the title, timer
 * and status into them. The model must therefore be set before initView. The switch listener keeps
 * isStatus current, and clickBtnUpdate checks the timer text and writes timer and status back in a
 * Realm transaction before notifying the listener and closing.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

public class Shortcut01Dialog extends BaseEditTextDialog {

    @BindView(R.id.etDeviceName)
    EditText etDeviceName;
    @BindView(R.id.etDeviceTimer)
    EditText etDeviceTimer;

    @BindView(R.id.swStatus)
    Switch   swStatus;

    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    private ShortcutDeviceModel deviceModel;
    /**
     * Mirror of the switch. It is seeded from the model in initData and saved back as 1 or 0.
     */
    private boolean             isStatus;

    public Shortcut01Dialog(Context context, ShortcutDeviceModel deviceModel, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.deviceModel = deviceModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_shortcut_01);
        ButterKnife.bind(this);
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isStatus = isChecked;
            }
        });
        etDeviceTimer.requestFocus();
        initData();
    }

    public void initData() {
        etDeviceName.setText(deviceModel.getTitle());
        etDeviceTimer.setText(String.valueOf(deviceModel.getTimer()));
        // Puts the cursor after the last character; for example, timer 30 places it at index 2.
        etDeviceTimer.setSelection(etDeviceTimer.getText().length());
        // Any nonzero stored status counts as on; for example, status 2 checks the switch and is
        // saved back as 1 on update.
        isStatus = deviceModel.getStatus() != 0;
        swStatus.setChecked(isStatus);
    }

    @OnClick({R.id.btn_update})
    public void clickBtnUpdate(View v) {
        updateShortcut(etDeviceTimer.getText().toString().trim());
    }

    @OnClick({R.id.btn_cancel})
    public void clickBtnCancel(View v) {
        dismiss();
    }

    private void updateShortcut(final String strTimer) {
        // The text was trimmed, so surrounding spaces are ignored. A rejected entry leaves the
        // dialog open and the model unchanged.
        if (Utils.isEmpty(strTimer)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            // executeTransaction runs the block at once and commits after it. The listener call
            // and dismiss are inside the block, so an exception from either cancels the timer and
            // status writes.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deviceModel.setTimer(Utils.parserInt(strTimer));
                    deviceModel.setStatus(isStatus ? 1 : 0);
                    baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, deviceModel);
                    dismiss();
                }
            });
        }
    }
}
