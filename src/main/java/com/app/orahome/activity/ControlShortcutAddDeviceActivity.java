/*
 * Lets the user choose which devices belong to one shortcut, identified by the id in the intent.
 * loadData groups the devices by area, skipping type 12, and marks each one checked when a
 * ShortcutDeviceModel links it to this shortcut. The adapter is built only in finishApi, after the
 * async task runs. Toggles come back through onBaseDialogListenerClick, which updates the device's
 * check flag and adds or deletes the link row in one Realm transaction. Leaving always returns
 * RESULT_OK.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.adapter.ShortcutViewAddDeviceAdapter;
import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.compoment.AnimatedExpandableListView;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ControlShortcutAddDeviceActivity extends BaseActivity implements AsyncTask_ApiListener, BaseDialogListener {

    @BindView(R.id.listView)
    AnimatedExpandableListView listView;

    @BindView(R.id.layout_nodata)
    View layout_nodata;

    private ShortcutViewAddDeviceAdapter shortcutViewAddDeviceAdapter;
    /**
     * The links of this shortcut, read once in loadData and searched again when a device is
     * unchecked.
     */
    private List<ShortcutDeviceModel> shortcutDeviceModels;
    /**
     * One group per area, holding wrapper items that carry each device's checked state.
     */
    private List<AreaModelTemp> areaModels;
    private int shortcutId;

    public static Intent createIntent(Context context, int shortcutId) {
        Intent intent = new Intent(context, ControlShortcutAddDeviceActivity.class);
        intent.putExtra("ARG_SHORTCUT_ID", shortcutId);
        return intent;
    }

    //--- activity override ---

    public void initView() {
        setContentView(R.layout.layout_control_shortcut_add_device);
        ButterKnife.bind(this);
        showTitle(R.string.shortcut_add_device_title);
        showBackIcon();

        // Without the extra, the id is 0.
        shortcutId = getIntent().getIntExtra("ARG_SHORTCUT_ID", 0);
        // The list must exist before loadData fills it and before initData hands it to the
        // adapter.
        areaModels = new ArrayList<>();

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true suppresses the default expand and collapse, so only the animated
                // versions run.
                if (listView.isGroupExpanded(groupPosition)) listView.collapseGroupWithAnimation(groupPosition);
                else listView.expandGroupWithAnimation(groupPosition);

                return true;
            }
        });

        // loadData fills the groups synchronously, and the adapter is created later in finishApi
        // once the task completes.
        loadData();
        callAsynTask();
    }

    public void initView(View v) {

    }

    public void initData(){
        // The adapter gets this activity as its listener, and device toggles arrive at
        // onBaseDialogListenerClick.
        shortcutViewAddDeviceAdapter = new ShortcutViewAddDeviceAdapter(mContext, areaModels, this);
        listView.setAdapter(shortcutViewAddDeviceAdapter);

        updateAdapter();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType enum_event, Dialog currentDialog, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType enum_event, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerCancel(EnumType enum_event, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClick(final EnumType enum_event, View v, final int position, Object object) {
        // The position carries the new state: 1 means checked, and any other value means
        // unchecked. The object must be a DeviceModelTemp.
        final DeviceModelTemp deviceModelTemp = (DeviceModelTemp) object;
        // The in-memory wrapper is updated as well, so the list shows the new state without
        // reloading.
        deviceModelTemp.setCheck(position == 1);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The stored device is found by id through the transaction's own Realm instance.
                DeviceModel deviceModel = realm.where(DeviceModel.class).equalTo("id", deviceModelTemp.getId()).findFirst();
                deviceModel.setCheck(position == 1);
                DLog.d(TAG, deviceModel.toString() + " - isCheck=" + position);

                // On uncheck, only the first link whose deviceId matches is deleted. The break
                // stops the loop right after that deletion.
                if (position != 1) {
                    for (ShortcutDeviceModel sd : shortcutDeviceModels) {
                        if (deviceModel.getId() == sd.getDeviceId()) {
                            ShortcutDeviceModel sdObject = realm.where(ShortcutDeviceModel.class).equalTo("id", sd.getId()).findFirst();
                            sdObject.deleteFromRealm();
                            break;
                        }
                    }

                } else {
                    // On check, a new link row is created with the next shortcut-device key,
                    // pointing at this device and shortcutId.
                    ShortcutDeviceModel sd = realm.createObject(ShortcutDeviceModel.class);
                    sd.updateData(Utils.getNextKeyShortcutDeviceModel(realm), deviceModel, shortcutId);
                }
            }
        });
    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType enum_event, View v, int position, Object[] object) {

    }

    @Override
    public void initAsyncTask() {

    }

    @Override
    public Object callApi(int serachType, Object object) {
        // No background work happens here. The task only leads to finishApi, which builds the
        // adapter.
        return null;
    }

    @Override
    public void finishApi(int serachType, Object object) {
        initData();
    }

    private void callAsynTask(){
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(mContext, this, 0, null);
        asyncTask_api.execute();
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

    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    //--- data ---

    private void loadData(){

        // Areas are read in id order, so the groups appear in that order.
        List<AreaModel> temp = realm.where(AreaModel.class).findAllSorted("id");
        DLog.d(TAG, "temp=" + temp.toString());

        boolean isCheck = false;
        // Only links that belong to this shortcut decide the checked marks.
        shortcutDeviceModels = realm.where(ShortcutDeviceModel.class).equalTo("shortcutId", shortcutId).findAllSorted("id");

        for(AreaModel areaModel : temp){
            AreaModelTemp areaModelTemp = new AreaModelTemp(areaModel, new ArrayList<DeviceModelTemp>());
            for (DeviceModel deviceModel : areaModel.getDeviceModels()){

                // Reset for each device, so a checked state never carries over from the previous
                // one.
                isCheck = false;
                // Example: if the links refer to devices 4 and 7, device 7 is checked and device 5
                // is not.
                for (ShortcutDeviceModel sd : shortcutDeviceModels){
                    if(sd.getDeviceId() == deviceModel.getId()){
                        isCheck = true;
                        break;
                    }
                }

                // devices of type 12 are not offered for shortcuts
                if (deviceModel.getDeviceTypeId() == 12) continue;

                areaModelTemp.addItem(new DeviceModelTemp(deviceModel, isCheck));
            }

            // An area is added even when all its devices were skipped, so the group count equals
            // the area count.
            areaModels.add(areaModelTemp);
            DLog.d(TAG, "size=" + areaModelTemp.getDeviceModels().size());
        }

    }

    private void updateAdapter(){
        // The empty state shows when the adapter does not exist yet or has no groups.
        if(shortcutViewAddDeviceAdapter == null || shortcutViewAddDeviceAdapter.getGroupCount() <= 0) {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        shortcutViewAddDeviceAdapter.notifyDataSetChanged();
    }

    //--- header ---

    @Override
    protected void onClickIcLeft(View v) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View v) {

    }

    //--- setting ---

    @Override
    protected void onChangeLanguage() {

    }

    //--- permission ---

    @Override
    protected void onPermissionSuccess(int request_code) {

    }

    @Override
    protected void onPermissionFail(int request_code) {

    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK with an empty intent, whatever was changed.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
        // The slide animation is applied after finish, so it plays as this screen closes.
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }
}
