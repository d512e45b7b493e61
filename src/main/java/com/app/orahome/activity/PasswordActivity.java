/*
 * Password gate shown before MainActivity. On create it goes straight to MainActivity when the
 * shared preferences report no password. Otherwise it inflates the layout, binds the views and
 * focuses the input with the soft keyboard open. Confirm compares the typed text with the stored
 * password, and only a match opens MainActivity; cancel and the back icon both go to
 * onBackPressed. The root layout reports keyboard visibility to onSoftKeyboardShown, which in
 * landscape moves the content to the top while the keyboard is up.
 */
package com.app.orahome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseActivity;
import com.app.orahome.compoment.LinearLayoutThatDetectsSoftKeyboard;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

public class PasswordActivity extends BaseActivity implements LinearLayoutThatDetectsSoftKeyboard.Listener{

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.llRootView)
    LinearLayoutThatDetectsSoftKeyboard llRootView;

    @BindView(R.id.llView)
    View llView;

    /**
     * Only initView reads this flag; once a configuration change has been reported, initView no
     * longer requests focus or shows the keyboard.
     */
    private boolean isInit=true;


    public static Intent createIntent(Context context) {
        return new Intent(context, PasswordActivity.class);
    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {
        // Returning here skips initView, so no layout is set or bound before the activity
        // finishes.
        if (!mSharedPref.isPassword()) { startMainActivity(); return; }
        initView();
    }

    @Override
    public void onIRestart() {

    }

    @Override
    public void onIStart() {

    }

    @Override
    public void onIResume() {

    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {

    }

    @Override
    public void onIDestroy() {

    }

    @Override
    public void onIActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onIBackPressed() {

    }

    @Override
    public void onErrorEvent(ErrorEvent error) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {

    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {
        isInit=false;
    }

    public void initView() {
        setContentView(R.layout.activity_password);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        showBackIcon();
        showTitle(R.string.password_title);

        // Registers this activity for the keyboard show and hide callbacks that drive
        // updateRootLayout.
        llRootView.setListener(this);

        if (isInit){
            et_password.requestFocus();
            Utils.showSoftKeyboard(this,et_password);
        }


        initData();
    }

    public void initView(View view) {

    }

    public void initData() {

    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {

    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(){
        checkPassword(et_password.getText().toString());
    }

    private void checkPassword(String password){
        // Empty input only shows a toast and keeps the field as is; a wrong password shows a toast
        // and clears the field for a fresh attempt.
        if (Utils.isEmpty(password)){
            Utils.showToast(this,res.getString(R.string.error_msg_input));
        }else if (!mSharedPref.getPassword().equals(password)){
            Utils.showToast(this,res.getString(R.string.error_msg_password_not_same));
            et_password.setText("");
        }else{
            startMainActivity();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(){
        onBackPressed();
    }

    private void startMainActivity(){
        startActivity(MainActivity.createIntent(this));
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return to the password prompt.
        finish();
    }

    @Override
    protected void onPermissionSuccess(int requestCode) {

    }

    @Override
    protected void onPermissionFail(int requestCode) {

    }

    @Override
    protected void onChangeLanguage() {

    }

    @Override
    public void onSoftKeyboardShown(boolean isShowing) {
        updateRootLayout(isShowing);
    }


    private void updateRootLayout(boolean isShowing){
        if (Utils.isLand(res)){
            // The cast requires llView to sit directly inside a FrameLayout; outside landscape the
            // gravity is left unchanged.
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) llView.getLayoutParams();
            // TOP while the keyboard is showing keeps the content above it; CENTER applies once
            // the keyboard is hidden.
            params.gravity=isShowing ? Gravity.TOP:Gravity.CENTER;
        }
    }
}
