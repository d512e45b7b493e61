/*
 * Security screen that lists the positions marked as added, lets the user toggle or remove each
 * one, picks an alarm level and sends SMS commands to the security hub. Button clicks set typeSend
 * and open a confirmation dialog. Its OK callback sets typeCallSMS and calls
 * checkPermissionSendSMS; onPermissionSuccess then has callSendSMS build the message from
 * typeCallSMS, typeSend, isAlarm and indexLevel and send it to the stored hub number. The list is
 * a Realm query filtered on isAdd. Any Realm change, and each resume, posts TYPE_UPDATE to the
 * handler, which refreshes the adapter and the empty-state view.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.PositionAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.ConfirmPositionDialog;
import com.app.orahome.dialog.ConfirmSecurityDialog;
import com.app.orahome.model.PositionModel;
import com.app.orahome.model.SecurityPhoneModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.Constant;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SecurityActivity extends BaseActivity implements AdapterView.OnItemClickListener,BaseDialogListener{

    @BindView(R.id.btn_alarm_on)
    TextView btn_alarm_on;
    @BindView(R.id.btn_alarm_off)
    TextView btn_alarm_off;
    @BindView(R.id.layout_nodata)
    View layout_nodata ;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sp_level)
    Spinner spLevel;

    @BindView(R.id.btn_send_config)
    TextView btn_send_config;
    @BindView(R.id.btn_remove_all)
    TextView btn_remove_all;


    private PositionAdapter positionAdapter;
    private List<PositionModel> positionModels;

    /**
     * Zero-based index of the chosen alarm level, kept in step with the spinner and the shared
     * preferences; the config SMS carries it plus one.
     */
    private int indexLevel=0;

    /**
     * Created in initView; onIResume and the Realm listener both post to it, so initView must run
     * before either of them.
     */
    private Handler handler;
    private final int TYPE_UPDATE=0;

    /**
     * setAlarm sets this before the confirmation dialog appears, so it reflects the last alarm
     * button pressed even if that dialog is never confirmed; callSendSMS reads it for the alarm
     * message.
     */
    private boolean isAlarm;
    /**
     * typeCallSMS picks the message format in callSendSMS, while typeSend records which button
     * opened the dialog and decides between ON and OFF in the config message.
     */
    private Constant.TYPE_CALL_SMS typeCallSMS=Constant.TYPE_CALL_SMS.NONE;
    private Constant.TYPE_SEND typeSend=Constant.TYPE_SEND.NONE;


    public static Intent createIntent(Context context) {
        return new Intent(context, SecurityActivity.class);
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
        // Refreshes the list on every resume, for example after returning from
        // AddPositionActivity.
        handler.sendEmptyMessage(TYPE_UPDATE);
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

    }

    public void initView() {
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);

        showTitle(R.string.security_title);
        showTwoImage(R.drawable.ic_back,R.drawable.ic_setting);

        isAlarm=mSharedPref.getSecurityAlarm();


        // Each selection is saved immediately, so the level persists without pressing send.
        spLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                indexLevel=i;
                mSharedPref.setSecurityLevel(indexLevel);
                DLog.d(TAG,"indexLevel="+indexLevel);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A Handler created without an explicit Looper is tied to the thread running initView, so
        // updateAdapter runs there even when the Realm listener posts the message.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case TYPE_UPDATE:
                        updateAdapter();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        initData();
    }

    public void initView(View view) {

    }

    public void initData() {
        indexLevel=mSharedPref.getSecurityLevel();
        // Item positions of array_alarm_level map directly to indexLevel, so the array's order
        // defines the level numbers sent by SMS.
        spLevel.setAdapter(new ArrayAdapter(this, R.layout.layout_my_spinner,res.getStringArray(R.array.array_alarm_level)));
        spLevel.setSelection(indexLevel);

        positionModels=new ArrayList<>();

        // Realm results update live, so positions added or removed elsewhere appear without a new
        // query; the adapter shares this same list.
        positionModels = realm.where(PositionModel.class).equalTo("isAdd",true).findAll();
        // The listener is on the whole Realm, so any write, not only a write to PositionModel,
        // posts a refresh.
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {
                DLog.d(TAG,"realm onChange");
                handler.sendEmptyMessage(TYPE_UPDATE);
            }
        });
        positionAdapter=new PositionAdapter(this,R.layout.item_layout_security,positionModels);

        listView.setAdapter(positionAdapter);
        listView.setOnItemClickListener(this);

        // Sets the initial empty-state visibility before any Realm change arrives.
        updateAdapter();

    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {
        // The right-hand settings icon opens AddPositionActivity to mark more positions as added.
        startActivity(AddPositionActivity.createIntent(this));
    }

    @OnClick({R.id.btn_alarm_on,R.id.btn_alarm_off,R.id.btn_send_config,R.id.btn_remove_all})
    public void clickButtons(View view){
        switch (view.getId()){
            case R.id.btn_alarm_on:
                setAlarm(true);
                break;
            case R.id.btn_alarm_off:
                setAlarm(false);
                break;
            case R.id.btn_send_config:
                // Config and remove-all both record typeSend first; onBaseDialogListenerOk reads
                // it after confirmation to choose the message.
                typeSend=Constant.TYPE_SEND.CONFIG;
                showConfirmSendDialog(typeSend);

                break;
            case R.id.btn_remove_all:
                typeSend=Constant.TYPE_SEND.REMOVE_ALL;
                // Remove-all uses its own dialog type, POSITION_DELETE_ALL_D, and passes no
                // position.
                showConfirmDialog(null);
                break;
        }
    }

    private void setAlarm(boolean isAlarm){
        this.isAlarm=isAlarm;
        // The alarm buttons share the POSITION_SEND_D dialog with config, and typeSend tells the
        // OK callback which one was pressed.
        typeSend=isAlarm ? Constant.TYPE_SEND.ALARM_ON:Constant.TYPE_SEND.ALARM_OFF;

        showConfirmSendDialog(typeSend);
    }

    private void callAlarm(){
        DLog.d(TAG,"callAlarm isAlarm="+isAlarm);
        // The stored flag changes only once the dialog is confirmed.
        mSharedPref.setSecurityAlarm(isAlarm);

        typeCallSMS= Constant.TYPE_CALL_SMS.ALARM;
        // The SMS is sent from onPermissionSuccess, not here; typeCallSMS tells callSendSMS which
        // message to build.
        checkPermissionSendSMS();
    }

    private void clickBtnSendConfig(){
        DLog.d(TAG,"clickBtnSendConfig");

        typeCallSMS= Constant.TYPE_CALL_SMS.CONFIG;
        checkPermissionSendSMS();
    }

    private void callSendSMS(){
        // Only the first stored SecurityPhoneModel is used; without one, nothing is sent and a
        // toast says so.
        SecurityPhoneModel securityPhoneModel=realm.where(SecurityPhoneModel.class).findFirst();

        if (securityPhoneModel!=null){
            String data="";
            if (typeCallSMS== Constant.TYPE_CALL_SMS.ALARM){
                data=getSendAlarm(isAlarm);
            }else if (typeCallSMS== Constant.TYPE_CALL_SMS.CONFIG){
                // Config passes true and gets an ON message with positions and level; remove-all
                // reaches this line with typeSend REMOVE_ALL and gets an OFF message that holds
                // only the phone.
                data=getCodeSendSMS(securityPhoneModel.getPhoneMain(),typeSend== Constant.TYPE_SEND.CONFIG);
            }
            Utils.sendSMS(mContext,securityPhoneModel.getPhoneHub(),data);
        }else{
            Utils.showToast(this, getString(R.string.error_msg_not_found_security_phone));
        }
    }

    private void showSecurityDialog(PositionModel positionModel,EnumType type){
        ConfirmSecurityDialog confirmSecurityDialog=new ConfirmSecurityDialog(this,type,positionModel,this);
        confirmSecurityDialog.show();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType enumType, Dialog dialog, View view, int i, Object object) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType enumType, View view, final int i, final Object object) {
        switch (enumType){
            // For the single-position dialog, i equal to 0 toggles the selection; any other value
            // takes the position off the list by clearing isAdd and selected.
            case POSITION_CHOICE_D:
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        PositionModel temp= (PositionModel) object;
                        if (i==0){
                            temp.setSelected(temp.isSelected()?false:true);
                        }else {
                            temp.setAdd(false);
                            temp.setSelected(false);
                        }
                    }
                });
                break;

            // Clears the selection on every added position inside one transaction, then prepares
            // the config SMS, for which typeSend is REMOVE_ALL at this point.
            case POSITION_DELETE_ALL_D:
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        List<PositionModel> positionModels = realm.where(PositionModel.class).findAll();
                        for(PositionModel p : positionModels){
                            if(p.isAdd()){
                                p.setSelected(false);
                            }
                        }
                        clickBtnSendConfig();
                    }
                });
                break;

            case POSITION_SEND_D:

                // POSITION_SEND_D is shared by config and the alarm buttons, so any typeSend other
                // than CONFIG is treated as an alarm command.
                if (typeSend== Constant.TYPE_SEND.CONFIG){
                    clickBtnSendConfig();
                }else {
                    callAlarm();
                }

                break;
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType enumType, View view, int i, Object object) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType enumType, View view, int i, Object object) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType enumType, View view, int i, Object[] objects) {

    }

    @Override
    protected void onPermissionSuccess(int requestCode) {
        // Only the SMS permission request leads to sending; other request codes are ignored.
        if (requestCode==REQUEST_CODE_PERMISSION_SEND_SMS){
            callSendSMS();
        }
    }

    @Override
    protected void onPermissionFail(int requestCode) {

    }

    @Override
    protected void onChangeLanguage() {

    }


    private void updateAdapter(){
        // Shows the empty-state view instead of the list when the adapter has no rows.
        if (positionAdapter!=null && positionAdapter.getCount()>0){
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        positionAdapter.notifyDataSetChanged();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Index i matches positionModels because the adapter was built on this same list.
        PositionModel positionModel=positionModels.get(i);
        DLog.d(TAG,positionModel.toString());
        showSecurityDialog(positionModel, EnumType.POSITION_CHOICE_D);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Builds the config message; the isAlarm parameter here is typeSend == CONFIG, not the field.
     * Example: positions sorted by id with selection flags true, false, true and indexLevel 1 give
     * "[ON|101|2|" + converted phone + "]". With false the result is "[OFF|" + converted phone +
     * "]".
     */
    private String getCodeSendSMS(String phoneNumber,boolean isAlarm){
        String value="[";
        value+=isAlarm?"ON":"OFF";

        if (isAlarm){
            value+="|"+getCodeFromPositionModel();
            value+="|"+(indexLevel+1);
        }
        value+="|"+Utils.convertPhoneNumber(phoneNumber);
        value+="]";
        return value;
    }

    private String getSendAlarm(boolean isAlarm){
        String value="[";
        // Alarm messages carry no phone number or positions: "[BDN]" for on and "[BDF]" for off.
        value+=isAlarm?"BDN":"BDF";
        value+="]";
        return value;
    }

    /**
     * Get code from PositionModel
     * example:1110001000
     */
    private String getCodeFromPositionModel(){
        String value="";

        // Queries every PositionModel, not only added ones, sorted by id, so each contributes one
        // digit and the digit order follows id order.
        List<PositionModel> positionModels = realm.where(PositionModel.class).findAllSorted("id");

        for (PositionModel positionModel:positionModels){
            value+=positionModel.isSelected()?"1":"0";
        }

        return value;
    }


    private void showConfirmDialog(PositionModel positionModel){
        // The OK callback arrives in onBaseDialogListenerOk with POSITION_DELETE_ALL_D.
        ConfirmPositionDialog confirmPositionDialog=new ConfirmPositionDialog(this,EnumType.POSITION_DELETE_ALL_D,positionModel,this);
        confirmPositionDialog.show();
    }

    private void showConfirmSendDialog(Constant.TYPE_SEND type_send){
        // typeSend is handed to the dialog and also kept in the field, which the OK callback
        // reads.
        ConfirmPositionDialog confirmPositionDialog=new ConfirmPositionDialog(this,EnumType.POSITION_SEND_D,type_send,null,this);
        confirmPositionDialog.show();
    }

}
