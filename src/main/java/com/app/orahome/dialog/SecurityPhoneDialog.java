/*
 * Shows a form for three phone numbers, filled in from the first SecurityPhoneModel stored in
 * Realm. On save, all three trimmed numbers must be non-empty. They are then written into that
 * record, which is created if none exists, inside a Realm transaction. After that, a SEND_SMS
 * success event carrying an INIT message is posted on the hosting AddPositionActivity's event bus.
 * Cancel only dismisses the dialog.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.activity.AddPositionActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.SecurityPhoneModel;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

public class SecurityPhoneDialog extends BaseEditTextDialog {

    @BindView(R.id.etPhoneMain)
    EditText etPhoneMain;
    @BindView(R.id.etPhoneSub)
    EditText etPhoneSub;
    @BindView(R.id.etPhoneHub)
    EditText etPhoneHub;

    @BindView(R.id.btn_send)
    TextView btn_ok;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Holds the loaded Realm record, or null until the first save creates one. It is reused so
     * that repeated saves update a single object.
     */
    private SecurityPhoneModel securityPhoneModel;

    public SecurityPhoneDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);

        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_send_phone);
        ButterKnife.bind(this);
        etPhoneMain.requestFocus();

        initData();
    }

    public void initData() {
        // findFirst returns null when no record is stored, which leaves all three inputs empty.
        securityPhoneModel = realm.where(SecurityPhoneModel.class).findFirst();
        if (securityPhoneModel != null) {
            etPhoneMain.setText(securityPhoneModel.getPhoneMain());
            etPhoneSub.setText(securityPhoneModel.getPhoneSub());
            etPhoneHub.setText(securityPhoneModel.getPhoneHub());
            // Places the cursor after the filled-in main number so typing continues at its end.
            etPhoneMain.setSelection(etPhoneMain.getText().length());
        }
    }

    @OnClick(R.id.btn_send)
    public void clickBtnSave(View view) {
        // The values are trimmed, so surrounding spaces are neither stored nor sent.
        savePhone(etPhoneMain.getText().toString().trim(),
                etPhoneSub.getText().toString().trim(),
                etPhoneHub.getText().toString().trim());
    }

    /**
     * Works only when the dialog's context is an AddPositionActivity, whose event bus receives the
     * message. The message carries just the main and sub numbers, each passed through
     * Utils.convertPhoneNumber, in the form [INIT|main|sub]. The hub number is stored but not
     * included. The dialog stays open after a save.
     */
    private void savePhone(final String phoneMain, final String phoneSub, final String phoneHub) {
        // If any of the three numbers is empty, nothing is written or posted, and a toast asks for
        // input instead.
        if (!Utils.isEmpty(phoneMain) && !Utils.isEmpty(phoneSub) && !Utils.isEmpty(phoneHub)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reuses the record loaded in initData when there is one, so a second save
                    // overwrites it rather than adding another. The transaction's realm parameter
                    // hides the field of the same name.
                    if (securityPhoneModel == null) {
                        securityPhoneModel = realm.createObject(SecurityPhoneModel.class);
                    }
                    securityPhoneModel.setPhoneMain(phoneMain);
                    securityPhoneModel.setPhoneSub(phoneSub);
                    securityPhoneModel.setPhoneHub(phoneHub);
                }
            });

            ((AddPositionActivity) mContext).getEventBus().post(new SuccessEvent(BaseEvent.Screen.ADD_POSITION_PHONE
                    , BaseEvent.EventType.SEND_SMS, "[INIT|"
                    + Utils.convertPhoneNumber(phoneMain) + "|"
                    + Utils.convertPhoneNumber(phoneSub) + "]"));
        } else {
            Utils.showToast(mContext, mContext.getString(R.string.error_msg_input_phone));
        }
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View view) {
        dismiss();
    }

    /**
     * Only defers to the base dialog's dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
