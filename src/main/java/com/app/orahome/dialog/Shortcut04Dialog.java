/*
 * Edits one shortcut device's timer and on/off status in a dialog. The constructor stores the
 * model and listener, then lays out and binds the views and fills them from the model. Switch
 * changes are tracked in isStatus. Update writes the timer and status back to the model inside a
 * Realm transaction, hands the model to the listener and closes; cancel only closes.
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

public class Shortcut04Dialog extends BaseEditTextDialog {

    @BindView(R.id.swStatus)
    Switch swStatus;
    @BindView(R.id.etDeviceName)
    EditText etDeviceName;
    @BindView(R.id.etDeviceTimer)
    EditText etDeviceTimer;
    @BindView(R.id.btn_update)
    TextView btn_update;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    private ShortcutDeviceModel deviceModel;
    /**
     * Mirrors the switch: it starts from the model's status and the checked-change listener keeps
     * it current, so updateShortcut reads this flag rather than the switch.
     */
    private boolean isStatus;

    public Shortcut04Dialog(Context context, ShortcutDeviceModel deviceModel, EnumType enumType,
                            BaseDialogListener baseDialogListener) {
        super(context);
        this.deviceModel = deviceModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        // Runs last because initData, reached through initView, reads deviceModel, which must
        // already be stored.
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_shortcut_04);
        // Binding has to follow setContentView so the required views exist; the switch listener
        // below needs swStatus filled in.
        ButterKnife.bind(this);
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isStatus = isChecked;
            }
        });
        initData();
    }

    public void initData() {
        etDeviceName.setText(deviceModel.getTitle());
        etDeviceTimer.setText(String.valueOf(deviceModel.getTimer()));
        // Puts the cursor after the existing timer text, e.g. after "30", so the focused field is
        // ready for editing.
        etDeviceTimer.setSelection(etDeviceTimer.getText().length());
        etDeviceTimer.requestFocus();
        // Any nonzero status counts as on, e.g. a stored 2 shows the switch on and is saved back
        // as 1 on update.
        isStatus = deviceModel.getStatus() != 0;
        swStatus.setChecked(isStatus);
    }

    @OnClick(R.id.btn_update)
    public void clickBtnUpdate(View v) {
        updateShortcut(etDeviceTimer.getText().toString().trim());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

    private void updateShortcut(final String strTimer) {
        // The text was trimmed by the caller, so a timer of only spaces gets the error toast and
        // nothing is written.
        if (Utils.isEmpty(strTimer)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deviceModel.setTimer(Utils.parserInt(strTimer));
                    deviceModel.setStatus(isStatus ? 1 : 0);

                    // The listener and dismiss run inside the transaction body, before it commits;
                    // the listener receives position 0 and the edited model as its data.
                    baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, deviceModel);
                    dismiss();
                }
            });
        }
    }
}
