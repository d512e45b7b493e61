/*
 * Lists the positions not yet added and lets the user add or edit them. It also sends setup SMS
 * messages to the hub. Tapping a row opens a confirm dialog, and accepting it marks the position
 * added, which drops it from the live query. A long press opens the edit dialog. The three buttons
 * start the security-phone, add-card and check-account flows. Each flow stores a message type and
 * body in `typeCallSMS` and `dataSendSMS`, then asks for the send-SMS permission. When the
 * permission is granted, `callSendSMS` texts that body to the hub number and closes the dialog
 * that produced it.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.PositionAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.AddCardHubDialog;
import com.app.orahome.dialog.ConfirmDialog;
import com.app.orahome.dialog.ConfirmPositionDialog;
import com.app.orahome.dialog.EditPositionDialog;
import com.app.orahome.dialog.SecurityPhoneDialog;
import com.app.orahome.model.PositionModel;
import com.app.orahome.model.SecurityPhoneModel;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.Constant;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

public class AddPositionActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialogListener {

    /**
     * Live Realm results sorted by id; the adapter shows this same list, so row indexes map
     * straight into it.
     */
    private List<PositionModel> positionModels;
    private PositionAdapter positionAdapter;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.btn_setup_security)
    TextView btn_setup_security;

    @BindView(R.id.btn_add_card_to_hub)
    TextView btn_add_card_to_hub;

    @BindView(R.id.btn_check_hub_account)
    TextView btn_check_hub_account;

    private Dialog setupPositionPhoneDialog;
    private Dialog addCardHubDialog;

    /**
     * Pending SMS kind and body, set before the permission request and read once it is granted.
     */
    private Constant.TYPE_CALL_SMS typeCallSMS = Constant.TYPE_CALL_SMS.NONE;
    private Constant.TYPE_SEND typeSend = Constant.TYPE_SEND.NONE;
    private String dataSendSMS = "";

    public static Intent createIntent(Context context) {

        return new Intent(context, AddPositionActivity.class);
    }

    /**
     * Runs on create and again on every configuration change. It resets the layout, rebinds the
     * views and rebuilds the adapter.
     */
    public void initView() {
        DLog.d(TAG, "mLanguage=" + mLanguage);
        setContentView(R.layout.activity_add_position);
        ButterKnife.bind(this);
        showTitle(R.string.add_position_settings);
        showBackIcon();
        initData();
    }

    public void initView(View inflate) {

    }

    public void initData() {

        positionModels = realm.where(PositionModel.class)
                .equalTo("isAdd", false)
                .findAllSorted("id");
        // Refreshes the list after any Realm commit, such as a position becoming added. The
        // adapter is assigned just below, before any later commit can fire this.
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                positionAdapter.notifyDataSetChanged();
            }
        });

        positionAdapter = new PositionAdapter(this, R.layout.item_layout_security, positionModels);
        listView.setAdapter(positionAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {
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
    public void onErrorEvent(ErrorEvent event) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        // For these two screens, the event model carries the SMS body built by the dialog, and it
        // is cast to `String`.
        if (event.getScreen() == BaseEvent.Screen.ADD_POSITION_CARD_HUB) {

            typeCallSMS = Constant.TYPE_CALL_SMS.CARD_HUB;
            dataSendSMS = (String) event.getModel();
            checkPermissionSendSMS();
        } else if (event.getScreen() == BaseEvent.Screen.ADD_POSITION_PHONE) {
            typeCallSMS = Constant.TYPE_CALL_SMS.SECURITY_PHONE;
            dataSendSMS = (String) event.getModel();
            checkPermissionSendSMS();
        }
    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {
    }


    @OnClick(R.id.btn_setup_security)
    public void clickBtnSetupSecurity() {
        setupPositionPhoneDialog = new SecurityPhoneDialog(AddPositionActivity.this, EnumType.POSITION_SETUP_PHONE_D, this);
        setupPositionPhoneDialog.show();
    }

    @OnClick(R.id.btn_add_card_to_hub)
    public void clickBtnAddCardToHub() {
        addCardHubDialog = new AddCardHubDialog(AddPositionActivity.this, EnumType.POSITION_ADD_CARD_HUB_D, this);
        addCardHubDialog.show();
    }

    @OnClick(R.id.btn_check_hub_account)
    public void clickBtnCheckHubAccount() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, EnumType.D_CONFIRM, 0, R.string.msg_check_hub_account, null, this);
        confirmDialog.show();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType type, Dialog dialog, View view, int index, Object object) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType type, View view, int index, Object object) {
        switch (type) {
            // `object` is the `PositionModel` that `showConfirmDialog` passed to the dialog.
            // Setting `add` to true inside a write transaction removes it from `positionModels`.
            case POSITION_ADD_D:
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        PositionModel positionModel = (PositionModel) object;
                        positionModel.setAdd(true);
                    }
                });
                break;

            // Builds the body `[TKC|` + converted main phone + `]`. With no security-phone row the
            // body stays `[TKC|`, but `callSendSMS` then finds no row either, so it only shows a
            // toast.
            case D_CONFIRM:
                SecurityPhoneModel securityPhoneModel =
                        realm.where(SecurityPhoneModel.class).findFirst();
                typeCallSMS = Constant.TYPE_CALL_SMS.CHECK_HUB_ACCOUNT;
                dataSendSMS = "[TKC|";
                if (securityPhoneModel != null) {
                    dataSendSMS += Utils.convertPhoneNumber(securityPhoneModel.getPhoneMain())+"]";
                }
                checkPermissionSendSMS();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType type, View view, int index, Object object) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType type, View view, int index, Object object) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType type, View view, int index, Object[] object) {

    }

    private void showConfirmDialog(PositionModel positionModel) {

        ConfirmPositionDialog confirmPositionDialog = new ConfirmPositionDialog(
                this, EnumType.POSITION_ADD_D, positionModel, this);
        confirmPositionDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PositionModel positionModel = positionModels.get(position);
        DLog.d(TAG, positionModel.toString());
        showConfirmDialog(positionModel);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        showEditPosition(positionModels.get(position));
        return true;
    }

    private void showEditPosition(PositionModel positionModel) {
        EditPositionDialog editPositionDialog = new EditPositionDialog(this, positionModel, EnumType.EDIT_POSITION_D, this);
        editPositionDialog.show();
    }

    /**
     * Sends `dataSendSMS` to the hub number of the first security-phone row. It then dismisses and
     * clears the dialog that matches `typeCallSMS`. The check-account confirm dialog is never
     * stored in a field, so that case has nothing to close. With no row, nothing is sent and a
     * toast reports it.
     */
    private void callSendSMS() {
        SecurityPhoneModel securityPhoneModel =
                realm.where(SecurityPhoneModel.class).findFirst();
        if (securityPhoneModel != null) {
            Utils.sendSMS(mContext, securityPhoneModel.getPhoneHub(), dataSendSMS);
            if (typeCallSMS == Constant.TYPE_CALL_SMS.CARD_HUB) {
                if (addCardHubDialog != null) {
                    addCardHubDialog.dismiss();
                    addCardHubDialog = null;
                }
            } else if (typeCallSMS == Constant.TYPE_CALL_SMS.SECURITY_PHONE) {
                if (setupPositionPhoneDialog != null) {
                    setupPositionPhoneDialog.dismiss();
                    setupPositionPhoneDialog = null;
                }
            } else if (typeCallSMS == Constant.TYPE_CALL_SMS.CHECK_HUB_ACCOUNT) {

            }
        } else {
            Toast.makeText(mContext, getString(R.string.error_msg_not_found_security_phone), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the send-SMS request leads to sending, using the pending type and body stored earlier.
     */
    @Override
    protected void onPermissionSuccess(int request_code) {
        // 1001: send-SMS permission request
        if (request_code == REQUEST_CODE_PERMISSION_SEND_SMS) {
            callSendSMS();
        }
    }

    /**
     * A denied permission leaves the pending values in place, and nothing is sent.
     */
    @Override
    protected void onPermissionFail(int request_code) {
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * The left toolbar icon acts as the back button.
     */
    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {

    }

    /**
     * `super.onConfigurationChanged` must be called first, since Android requires it. `initView`
     * then reloads the layout for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }
}
