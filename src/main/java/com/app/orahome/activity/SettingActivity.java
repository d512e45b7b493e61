/*
 * Shows the settings menu and routes each of its seven buttons to a screen or a dialog.
 * onIOnCreate inflates the layout, binds the views and sets the title and back icon. Button
 * handlers start other activities or open dialogs, and the dialogs report back through the
 * BaseDialogListener callbacks tagged with an EnumType. Data sharing goes through a storage
 * permission check, then a share dialog, then ShareDataActivity with the picked index. The
 * language path compares the picked position with the stored one before switching, and
 * onChangeLanguage reapplies every visible label.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.SetupChangePasswordDialog;
import com.app.orahome.dialog.SetupPasswordDialog;
import com.app.orahome.dialog.ShareDataDialog;
import com.app.orahome.dialog.UpdateLanguageDialog;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

public class SettingActivity extends BaseActivity implements BaseDialogListener {

    @BindView(R.id.btn_add_device)
    TextView btn_add_device;
    @BindView(R.id.btn_setup_hub)
    TextView btn_setup_hub;
    @BindView(R.id.btn_area)
    TextView btn_area;
    @BindView(R.id.btn_sysn_data)
    TextView btn_sysn_data;
    @BindView(R.id.btn_setup_password)
    TextView btn_setup_password;
    @BindView(R.id.btn_languages)
    TextView btn_languages;
    @BindView(R.id.btn_data)
    TextView btn_data;

    public void initView() {
        showTitle(R.string.setting_title);
        showBackIcon();
        initData();
    }

    public void initView(View viewGroup) {

    }

    public void initData() {

    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks each button id up
        // in the inflated content and fails on a missing one.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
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
    public void onErrorEvent(ErrorEvent errorEvent) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent successEvent) {

    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    @OnClick(R.id.btn_add_device)
    public void addDevice() {
        startActivity(SettingDeviceTypeActivity.createIntent(this));
    }

    @OnClick(R.id.btn_setup_hub)
    public void setupHub() {
        DLog.d(TAG, "click setupHub");
        startActivity(HubsActivity.createIntent(this));
    }

    @OnClick(R.id.btn_area)
    public void clickArea() {
        DLog.d(TAG, "click createArea");
        startActivity(SettingAreaActivity.createIntent(this));
    }

    @OnClick(R.id.btn_sysn_data)
    public void sysnData() {
        DLog.d(TAG, "click sysnData");
        // Does not open the share dialog directly: it asks for storage permission, and the dialog
        // appears from onPermissionSuccess when the write-storage request code comes back granted.
        checkPermissionStorage();
    }

    private void callShareOptionDialog(){
        // Passes this activity as the listener, so the user's choice arrives in
        // onBaseDialogListenerClick tagged SHARE_DATA_D with the chosen position.
        ShareDataDialog shareDataDialog = new ShareDataDialog(this, EnumType.SHARE_DATA_D, this);
        shareDataDialog.show();
    }

    @OnClick(R.id.btn_setup_password)
    public void clickSetupPassword() {
        DLog.d(TAG, "click clickSetupPassword");
        // A stored password leads to the change-password dialog, otherwise to the first-time setup
        // dialog. Both report with the CREATE_HUB_D tag, which none of the callbacks in this class
        // acts on.
        if(mSharedPref.isPassword()){
            SetupChangePasswordDialog changePasswordDialog = new SetupChangePasswordDialog(this, EnumType.CREATE_HUB_D, this);
            changePasswordDialog.show();
        }else{
            SetupPasswordDialog setupPasswordDialog = new SetupPasswordDialog(this, EnumType.CREATE_HUB_D, this);
            setupPasswordDialog.show();
        }
    }

    @OnClick(R.id.btn_languages)
    public void clickLanguages() {
        DLog.d(TAG, "click clickLanguages");
        showLanguagesDialog();
    }

    @OnClick(R.id.btn_data)
    public void clickData() {
        DLog.d(TAG, "click clickData");
        startActivity(SettingDataActivity.createIntent(this));
    }

    @Override
    public void onBaseDialogListenerShow(EnumType type, Dialog dialog, View view, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType type, View view, int position, Object data) {
        // Only the language dialog's confirmation is handled here; OK from any other dialog is
        // ignored.
        if(type == EnumType.D_UPDATE_LANGUAGE){
            DLog.d(TAG, "D_UPDATE_LANGUAGE - position=" + position);
            // Skips setLanguage when the chosen row already matches the stored language. For
            // example, with the stored language at position 1, tapping position 1 leaves
            // everything as is, while tapping 0 calls setLanguage(0).
            if(Utils.getPositionLanguage(mSharedPref.getLanguage()) != position){
                setLanguage(position);
            }
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType type, View view, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType type, View view, int position, Object data) {
        // Only SHARE_DATA_D is handled; any other tag falls through the switch with no effect.
        switch (type) {
            case SHARE_DATA_D:
                DLog.d(TAG, "SHARE_DATA_D");
                callShareDataActivity(position);
                break;
        }
    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType type, View view, int position, Object[] objects) {

    }

    private void callShareDataActivity(int index){
        // The index is the row picked in ShareDataDialog, passed through unchanged.
        startActivity(ShareDataActivity.createIntent(this, index));
    }

    @Override
    protected void onPermissionSuccess(int request_code) {
        // storage permission request
        if (request_code == REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            callShareOptionDialog();
        }
    }

    @Override
    protected void onPermissionFail(int request_code) {

    }

    @Override
    protected void onChangeLanguage() {
        // Reapplies the title and all seven button labels from resources so they show the new
        // language without rebuilding the screen; a button added to the layout needs its own line
        // here as well.
        showTitle(R.string.setting_title);
        btn_setup_hub.setText(R.string.setting_setup_hub);
        btn_area.setText(R.string.setting_areas);
        btn_add_device.setText(R.string.setting_devices);
        btn_sysn_data.setText(R.string.setting_sysn_data);
        btn_setup_password.setText(R.string.setting_password);
        btn_languages.setText(R.string.setting_languages);
        btn_data.setText(R.string.setting_data);
    }

    @Override
    protected void onClickIcLeft(View v) {
        // The left header icon acts as the back button.
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View v) {

    }

    /////////////////////private function//////////////////////

    private void showLanguagesDialog(){
        // The chosen language comes back through onBaseDialogListenerOk with D_UPDATE_LANGUAGE and
        // the selected position.
        UpdateLanguageDialog updateLanguageDialog = new UpdateLanguageDialog(this, EnumType.D_UPDATE_LANGUAGE, this);
        updateLanguageDialog.show();
    }
}
