/*
 * Lets the user create the password kept in mSharedPref by typing it twice. On create, both fields
 * must be non-empty and equal; the password is then stored, a success toast is shown and the
 * dialog closes. A switch toggles masking of both fields, and its position is applied once when
 * the view is built.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.util.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.nguyensbrotherjsc.orahome.R;

public class SetupPasswordDialog extends BaseEditTextDialog {

    @BindView(R.id.et_setup_password)
    EditText et_setup_password;
    @BindView(R.id.et_setup_confirm_password)
    EditText et_setup_confirm_password;

    @BindView(R.id.sw_pass_show_hide)
    SwitchButton sw_pass_show_hide;

    /**
     * Sets enumType and the listener before initView builds the layout and binds the views.
     */
    public SetupPasswordDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);

        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_setup_password);
        ButterKnife.bind(this);
        sw_pass_show_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateShowHideLayout(isChecked);
            }
        });
        et_setup_password.requestFocus();
        // Applies the switch's starting position, since its listener fires only on later changes.
        initData();
    }

    /**
     * A checked switch means masked: isChecked true adds the password variation, and false shows
     * plain text. The confirm field's reversed condition gives the same outcome.
     */
    private void updateShowHideLayout(boolean isChecked) {
        et_setup_password.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        et_setup_password.setSelection(et_setup_password.getText().length());
        et_setup_confirm_password.setInputType(!isChecked ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_setup_confirm_password.setSelection(et_setup_confirm_password.getText().length());
    }

    public void initData() {
        updateShowHideLayout(sw_pass_show_hide.isChecked());
    }

    @OnClick(R.id.btn_create)
    public void clickBtnCreate(View view) {
        // The values are passed untrimmed, so spaces count as part of the password.
        savePassword(et_setup_password.getText().toString(), et_setup_confirm_password.getText().toString());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View view) {
        dismiss();
    }

    /**
     * Example: abcd and abce are both non-empty, so the first check passes and the mismatch toast
     * is shown. Only equal, filled values reach setPassword.
     */
    private void savePassword(String password, String confirmPassword) {
        if (Utils.isEmpty(password) || Utils.isEmpty(confirmPassword)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else if (!password.equals(confirmPassword)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_password_not_same));
        } else {
            mSharedPref.setPassword(password);
            Utils.showToast(mContext, res.getString(R.string.create_success));
            // Closes only on success; a failed check keeps the dialog and its entries.
            dismiss();
        }
    }
}
