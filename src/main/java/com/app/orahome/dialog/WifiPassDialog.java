/*
 * A dialog that shows one Wi-Fi network's name and signal icon and collects its password, with a
 * switch that masks or reveals the text. The constructor binds the views, fills them from the
 * WifiModel and reports the show to the listener. OK checks the input, writes the password into
 * the model and hands it to onBaseDialogListenerOk. A dismissal made through this class's dismiss
 * reports onBaseDialogListenerCancel instead.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.WifiModel;
import com.app.orahome.util.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.nguyensbrotherjsc.orahome.R;

public class WifiPassDialog extends BaseEditTextDialog {

    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;

    @BindView(R.id.btn_ok)
    TextView btn_ok;

    @BindView(R.id.iv_wifi_status)
    ImageView iv_wifi_status;

    @BindView(R.id.et_wifi_pass)
    EditText et_wifi_pass;

    @BindView(R.id.sw_pass_show_hide)
    SwitchButton sw_pass_show_hide;

    private WifiModel wifiModel;

    /**
     * enumType is set before initView and the show callback so the listener can tell which dialog
     * fired. The listener must be non-null because it is called directly here.
     */
    public WifiPassDialog(Context context, EnumType enumType, WifiModel wifiModel, BaseDialogListener listener) {
        super(context);
        this.enumType = enumType;
        this.wifiModel = wifiModel;
        setBaseDialogListener(listener);
        initView();
        listener.onBaseDialogListenerShow(enumType, this, null, 0, null);
    }

    public void initView() {
        // setContentView must come before ButterKnife.bind, or the required views are not found
        // and binding throws.
        setContentView(R.layout.layout_wifi_enter_pass);
        ButterKnife.bind(this);
        et_wifi_pass.requestFocus();
        initData();
    }

    public void initData() {
        // set text wifi name
        iv_wifi_status.setImageResource(Utils.getLevelIcon(wifiModel.getLevel()));
        tv_wifi_name.setText(wifiModel.getName());
        // Toggle password show or hide
        sw_pass_show_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means masked: the password variation hides the characters, while
                // unchecked shows plain text.
                if (b) {
                    et_wifi_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    et_wifi_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                // Changing the input type moves the caret, so it is put back at the end of the
                // current text.
                et_wifi_pass.setSelection(et_wifi_pass.getText().length());
            }
        });

        // Applies the switch's starting state once, since the listener fires only on later
        // changes.
        if(sw_pass_show_hide.isChecked()){
            et_wifi_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            et_wifi_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
        }
        et_wifi_pass.setSelection(et_wifi_pass.getText().length());
    }

    @OnClick(R.id.btn_ok)
    public void clickSubmit(View view) {
        // save wifi
        if (wifiModel.isPassword() && Utils.isEmpty(et_wifi_pass.getText().toString())) {
            Utils.showToast(mContext, mContext.getString(R.string.error_msg_input_password));
            return;
        }
        wifiModel.setPassword(et_wifi_pass.getText().toString());
        Utils.hideSoftKeyboard(mContext, et_wifi_pass);
        baseDialogListener.onBaseDialogListenerOk(enumType, view, 0, wifiModel);
        // Calls super.dismiss to skip this class's override, so a successful submit does not also
        // send a cancel callback.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Reached for any close other than a successful OK, which bypasses this override. The
        // listener gets a cancel with no payload.
        Utils.hideSoftKeyboard(mContext, et_wifi_pass);
        baseDialogListener.onBaseDialogListenerCancel(enumType, null, 0, null);
        super.dismiss();
    }
}
