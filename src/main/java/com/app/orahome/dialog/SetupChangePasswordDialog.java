/*
 * Lets the user change or delete the password kept in mSharedPref. Update checks, in this order,
 * that all three fields are filled, that the old password equals the stored one, and that the new
 * and retyped passwords match, and only then stores the new one. Delete needs only the correct old
 * password and then stores an empty one. A switch toggles masking on all three fields, and a text
 * watcher enables the update button only while both new-password fields hold text.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.util.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.nguyensbrotherjsc.orahome.R;

/**
 * Implements TextWatcher itself so that one instance can watch both new-password fields.
 */
public class SetupChangePasswordDialog extends BaseEditTextDialog implements TextWatcher {

    @BindView(R.id.et_setup_old_password)
    EditText et_setup_old_password;
    @BindView(R.id.et_setup_new_password)
    EditText et_setup_new_password;
    @BindView(R.id.et_setup_retype_new_password)
    EditText et_setup_retype_new_password;

    @BindView(R.id.sw_pass_show_hide)
    SwitchButton sw_pass_show_hide;

    @BindView(R.id.btn_update)
    TextView btn_update;

    public SetupChangePasswordDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);

        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_setup_change_password);
        ButterKnife.bind(this);
        sw_pass_show_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateShowHideLayout(isChecked);
            }
        });
        // The old-password field is not watched, so it never affects whether the update button is
        // enabled.
        et_setup_new_password.addTextChangedListener(this);
        et_setup_retype_new_password.addTextChangedListener(this);
        et_setup_old_password.requestFocus();
        // Sets the button state once before any typing, because the watcher only fires on later
        // edits.
        updateButtonUpdate();
        // Applies the switch's current position to the three fields, since the listener fires only
        // on changes.
        initData();
    }

    /**
     * A checked switch means masked: isChecked true adds the password variation, and false leaves
     * plain visible text. The retyped field's reversed condition yields the same result.
     */
    private void updateShowHideLayout(boolean isChecked) {
        et_setup_old_password.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        // Changing the input type can move the cursor, so it is put back at the end of each field.
        et_setup_old_password.setSelection(et_setup_old_password.getText().length());
        et_setup_new_password.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        et_setup_new_password.setSelection(et_setup_new_password.getText().length());
        et_setup_retype_new_password.setInputType(!isChecked ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_setup_retype_new_password.setSelection(et_setup_retype_new_password.getText().length());
    }

    public void initData() {
        updateShowHideLayout(sw_pass_show_hide.isChecked());
    }

    @OnClick(R.id.btn_update)
    public void clickBtnUpdate(View view) {
        // The values are not trimmed, so spaces count as part of each password.
        updatePassword(et_setup_old_password.getText().toString(), et_setup_new_password.getText().toString(),
                et_setup_retype_new_password.getText().toString());
    }

    @OnClick(R.id.btn_delete)
    public void clickBtnDelete(View view) {
        deletePassword(et_setup_old_password.getText().toString());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View view) {
        dismiss();
    }

    /**
     * Example: stored password 1234, old 1234, new abcd and retype abce pass the first two checks
     * and stop at the not-same toast. An empty field stops at the first check, even when the old
     * password is wrong.
     */
    private void updatePassword(String oldPassword, String password, String confirmPassword) {
        if (Utils.isEmpty(oldPassword) || Utils.isEmpty(password) || Utils.isEmpty(confirmPassword)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else if (!oldPassword.equals(mSharedPref.getPassword())) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_password_old_incorrect));
        } else if (!password.equals(confirmPassword)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_password_not_same));
        } else {
            mSharedPref.setPassword(password);
            Utils.showToast(mContext, res.getString(R.string.update_success));
            // The dialog closes only on success; a failed check leaves it open with the entries
            // kept.
            dismiss();
        }
    }

    /**
     * Checks run in order: an empty old password, then a mismatch with the stored one, each
     * showing its own toast.
     */
    private void deletePassword(String oldPassword) {
        if (Utils.isEmpty(oldPassword)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_password_old_input));
        } else if (!oldPassword.equals(mSharedPref.getPassword())) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_password_old_incorrect));
        } else {
            // Clears the password by storing an empty string in its place.
            mSharedPref.setPassword("");
            Utils.showToast(mContext, res.getString(R.string.delete_success));
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit of either watched field, keeping the button in step with their
        // contents.
        updateButtonUpdate();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateButtonUpdate() {
        String strNewPassword = et_setup_new_password.getText().toString();
        String strRetypePassword = et_setup_retype_new_password.getText().toString();
        // Enabled only when both new-password fields are non-empty. Whether they match is checked
        // only on click.
        btn_update.setEnabled(!Utils.isEmpty(strNewPassword) && !Utils.isEmpty(strRetypePassword));
    }
}
