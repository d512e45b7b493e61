/*
 * Edit dialog for a shortcut with a timer, an on/off status and a temperature. The constructor
 * stores the model and listener and calls initView, which binds the views and runs initData to
 * show the title, timer, status and the model's value as temperature. isStatus follows the switch.
 * On update, both texts must be present and the temperature must lie in range. Only then are
 * timer, temperature and status written to the model in a Realm transaction, followed by the
 * listener call and dismiss.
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

public class Shortcut02Dialog extends BaseEditTextDialog {

    @BindView(R.id.etDeviceName)
    EditText etDeviceName;
    @BindView(R.id.etDeviceTimer)
    EditText etDeviceTimer;
    @BindView(R.id.etTemperature)
    EditText etTemperature;
    @BindView(R.id.swStatus)
    Switch   swStatus;

    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    private ShortcutDeviceModel deviceModel;
    /**
     * Holds the switch state. Filled from the model in initData and written back as 1 or 0 when
     * the user updates.
     */
    private boolean             isStatus;

    public Shortcut02Dialog(Context context, ShortcutDeviceModel deviceModel, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.deviceModel = deviceModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_shortcut_02);
        ButterKnife.bind(this);
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isStatus = isChecked;
            }
        });
        initData();
    }

    public void initData() {
        etDeviceName.setText(deviceModel.getTitle());
        etDeviceTimer.setText(String.valueOf(deviceModel.getTimer()));
        // Moves the cursor to the end of the timer text before that field takes focus.
        etDeviceTimer.setSelection(etDeviceTimer.getText().length());
        etDeviceTimer.requestFocus();
        // Nonzero means on; a stored 2 shows the switch checked and becomes 1 if saved.
        isStatus = deviceModel.getStatus() != 0;
        swStatus.setChecked(isStatus);
        // The model's value field is shown and edited as the temperature.
        etTemperature.setText(String.valueOf(deviceModel.getVal()));
    }

    @OnClick({R.id.btn_update})
    public void clickBtnUpdate(View v) {
        // The temperature text is passed as strTemperature.
        updateShortcut(etDeviceTimer.getText().toString().trim(), etTemperature.getText().toString().trim());
    }

    @OnClick({R.id.btn_cancel})
    public void clickBtnCancel(View v) {
        dismiss();
    }

    private void updateShortcut(final String strTimer, final String strTemperature) {
        // Both fields are required. If either is blank after trimming, the generic input message
        // is shown and nothing is saved.
        if (Utils.isEmpty(strTimer) || Utils.isEmpty(strTemperature)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            // Parsed here only for the range check; the transaction parses strTemperature again
            // for the value it stores. For example, 17 or 33 gets the error_msg_input_air message,
            // while 18 and 32 pass.
            int numTemp = Utils.parserInt(strTemperature);
            // Accepted temperature range is 18..32
            if (numTemp < 18 || numTemp > 32) {
                Utils.showToast(mContext, res.getString(R.string.error_msg_input_air));
            } else {
                // The setters, the listener call and dismiss all run inside the transaction, so an
                // exception from any of them cancels the writes before commit.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        deviceModel.setTimer(Utils.parserInt(strTimer));
                        deviceModel.setVal(Utils.parserInt(strTemperature));
                        deviceModel.setStatus(isStatus ? 1 : 0);
                        baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, deviceModel);
                        dismiss();
                    }
                });
            }
        }
    }
}
