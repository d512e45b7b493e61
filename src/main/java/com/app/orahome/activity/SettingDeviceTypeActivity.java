/*
 * Lists the stored areas as expandable groups with their devices as children, and opens dialogs to
 * add or edit a device. initView creates the handler, loads the AreaModel query into areaModels,
 * registers a Realm change listener and then calls initData. initData must come after loadData
 * because the adapter is built over areaModels. Database changes and resume both post TYPE_UPDATE,
 * which redraws the list and toggles the empty layout. A dialog's multi-click sends device data
 * over a socket on a worker thread, and the matching SuccessEvent posts TYPE_LOADING_HIDE to end
 * the loading indicator.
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
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.SettingDeviceTypeAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.compoment.AnimatedExpandableListView;
import com.app.orahome.dialog.CreateDeviceDialog;
import com.app.orahome.dialog.EditDeviceDialog;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

public class SettingDeviceTypeActivity extends BaseActivity implements BaseDialogListener {

    /**
     * Message codes for the handler: TYPE_UPDATE redraws the list and TYPE_LOADING_HIDE hides the
     * loading indicator. Routing both through the handler keeps that work on the main thread.
     */
    private final int TYPE_UPDATE = 0;
    private final int TYPE_LOADING_HIDE = 1;


    @BindView(R.id.layout_nodata)
    View layout_nodata;
    @BindView(R.id.listView)
    AnimatedExpandableListView listView;
    @BindView(R.id.btn_add_device)
    View btn_add_device;

    private List<AreaModel> areaModels;
    private SettingDeviceTypeAdapter settingDeviceTypeAdapter;

    private Handler handler;


    public static Intent createIntent(Context context) {
        return new Intent(context, SettingDeviceTypeActivity.class);
    }

    @Override
    public void onErrorEvent(ErrorEvent errorEvent) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent successEvent) {
        DLog.d(TAG, "SuccessEvent - " + successEvent.getScreen());
        // Only successes tagged DEVICE_TYPE, the screen passed to callSocketSendData below, end
        // the loading state; events for other screens leave it alone.
        if (successEvent.getScreen() == BaseEvent.Screen.DEVICE_TYPE){
            handler.sendEmptyMessage(TYPE_LOADING_HIDE);
        }
    }

    @Override
    public void onIConfigurationChanged(Configuration configuration) {

    }

    public void initView() {
        setContentView(R.layout.activity_setting_device_type);
        ButterKnife.bind(this);
        showTitle(R.string.setting_device_type_title);

        showBackIcon();

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case TYPE_UPDATE:
                        updateAdapter();
                        break;
                    case TYPE_LOADING_HIDE:
                        hideLoading();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        loadData();

        // Realm query results update in place, so on any change to this Realm the listener only
        // needs to ask for a redraw.
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {
                handler.sendEmptyMessage(TYPE_UPDATE);
            }
        });

        initData();
    }

    public void initView(View parent) {

    }

    public void initData() {
        settingDeviceTypeAdapter = new SettingDeviceTypeAdapter(this, areaModels);
        listView.setAdapter(settingDeviceTypeAdapter);

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                DLog.d(TAG, areaModels.toString());
                // The clicked device is found by group and child position in areaModels, so the
                // adapter must order its items the same way. Returning false leaves the click
                // unconsumed.
                showEditDevice(areaModels.get(groupPosition).getDeviceModels().get(childPosition),
                        areaModels.get(groupPosition).getTitle());
                return false;
            }
        });
        // In order to show animations, we need to use a custom click handler
        // for our ExpandableListView.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView listView, View view,
                                        int groupPosition, long id) {
                // We call collapseGroupWithAnimation(int) and
                // expandGroupWithAnimation(int) to animate group
                // expansion/collapse.
                if (listView.isGroupExpanded(groupPosition)) {
                    SettingDeviceTypeActivity.this.listView.collapseGroupWithAnimation(groupPosition);
                } else {
                    SettingDeviceTypeActivity.this.listView.expandGroupWithAnimation(groupPosition);
                }
                // Returning true consumes the click, so the list's own expand or collapse without
                // animation does not also run.
                return true;
            }

        });

        updateAdapter();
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
        // handler exists by this point because onIOnCreate, which calls initView, runs before
        // resume.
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
    protected void onPermissionSuccess(int request_code) {

    }

    @Override
    protected void onPermissionFail(int request_code) {

    }

    @Override
    protected void onChangeLanguage() {

    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {

    }

    private void loadData(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query only reads, though it runs inside a write transaction. Its results are
                // sorted by id and become the list behind the adapter.
                areaModels = realm.where(AreaModel.class).findAllSorted("id");
                DLog.d(TAG, "size=" + String.valueOf(areaModels));
            }
        });
    }

    /**
     * The visibility check tolerates a null adapter but notifyDataSetChanged does not. initData
     * therefore builds the adapter before its first call here.
     */
    private void updateAdapter(){
        if (null != settingDeviceTypeAdapter && settingDeviceTypeAdapter.getGroupCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        settingDeviceTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add_device)
    public void clickBtnAdd(){
        showCreateDevice();
    }

    private void showEditDevice(DeviceModel deviceModel, String areaName){
        EditDeviceDialog editDeviceDialog = new EditDeviceDialog(SettingDeviceTypeActivity.this, deviceModel, areaName,
                EnumType.SETTING_DEVICE_UPDATE_D, SettingDeviceTypeActivity.this);
        editDeviceDialog.show();
    }

    private void showCreateDevice(){
        CreateDeviceDialog createDeviceDialog = new CreateDeviceDialog(SettingDeviceTypeActivity.this,
                EnumType.SETTING_DEVICE_ADD_D, SettingDeviceTypeActivity.this);
        createDeviceDialog.show();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType type, Dialog dialog, View v, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType type, View v, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerCancel(EnumType type, View v, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType type, View v, int position, Object data) {

    }

    /**
     * data must hold an AreaModelTemp, a HubModelTemp and a DeviceModelTemp at indices 0, 1 and 2,
     * or the casts throw on the worker thread. The send runs off the main thread because Android
     * refuses network I/O on it, and the loading indicator shown here stays up until a DEVICE_TYPE
     * SuccessEvent arrives.
     */
    @Override
    public void onBaseDialogListenerClickMulti(EnumType type, View v, int position, final Object[] data) {
        showLoading(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.callSocketSendData(mContext, (AreaModelTemp) data[0], (HubModelTemp) data[1], (DeviceModelTemp) data[2],
                        mApplication, BaseEvent.Screen.DEVICE_TYPE);
            }
        }).start();
    }
}
