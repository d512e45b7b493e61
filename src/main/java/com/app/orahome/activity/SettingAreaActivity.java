/*
 * Lists the stored areas and lets the user add or edit them through dialogs. onIOnCreate inflates
 * the layout, binds the views and builds a Handler. initData then queries Realm for AreaModel
 * sorted by id, hands the result to SettingAreaAdapter and shows either the list or the
 * empty-state view. Tapping a row opens EditAreaDialog for that area, and the add button opens
 * CreateAreaDialog. When either dialog reports cancel, the query is rerun after a short delay and
 * the Handler refreshes the views.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.SettingAreaAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.CreateAreaDialog;
import com.app.orahome.dialog.EditAreaDialog;
import com.app.orahome.model.AreaModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class SettingAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener, BaseDialogListener {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.layout_nodata)
    View layout_nodata;

    @BindView(R.id.btn_add_area)
    View btn_add_area;

    private List<AreaModel> areaModels;

    private SettingAreaAdapter settingAreaAdapter;

    /**
     * The only message code the Handler reacts to; updateData sends it after reloading.
     */
    private final int TYPE_UPDATE = 0;

    private Handler handler;

    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, SettingAreaActivity.class);
    }

    public void initView() {
        // The layout is set before binding because ButterKnife looks up listView, layout_nodata
        // and btn_add_area in it.
        setContentView(R.layout.activity_setting_area);
        ButterKnife.bind(this);
        showTitle(R.string.setting_area_title);
        showBackIcon();
        // The no-argument Handler is tied to the Looper of the thread running initView, so
        // updateAdapter runs on that thread when TYPE_UPDATE arrives.
        handler = new Handler(){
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
        // Runs after binding because initData uses listView and, through updateAdapter,
        // layout_nodata.
        initData();
    }

    public void initView(View viewGroup) {

    }

    public void initData() {
        loadData();

        // The adapter receives the list object that loadData has just assigned to areaModels.
        settingAreaAdapter = new SettingAreaAdapter(this, R.layout.item_layout_area, areaModels);
        listView.setAdapter(settingAreaAdapter);
        listView.setOnItemClickListener(this);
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

    @OnClick(R.id.btn_add_area)
    public void clickBtnAdd() {
        showCreateArea();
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
    protected void onClickIcLeft(View v) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View v) {

    }

    /////////////////////////////////////////private function/////////////////////////

    private void loadData(){
        // Replaces areaModels with a fresh query result holding every AreaModel, ordered by the id
        // field.
        areaModels = realm.where(AreaModel.class).findAllSorted("id");
    }

    private void updateAdapter(){
        // Null or empty results show the empty-state view instead of the list. With 0 areas the
        // list is hidden; with 3 areas layout_nodata is hidden and the list shows.
        if(areaModels != null && areaModels.size() > 0){
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // Called in both branches so the list redraws whether it is shown or hidden.
        settingAreaAdapter.notifyDataSetChanged();
    }

    /////////////////////////List Item Click///////////////////////////////
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Looks the area up by the tapped row's position in areaModels and opens the edit dialog
        // for it.
        AreaModel areaModel = areaModels.get(position);
        DLog.d(TAG, areaModel.toString());
        showEditArea(areaModel);
    }

    //////////////////////////////////////////Show Dialog/////////////////////////
    private void showEditArea(AreaModel areaModel){
        EditAreaDialog editAreaDialog =
                new EditAreaDialog(this, EnumType.SETTING_AREA_EDIT_D, areaModel, this);
        editAreaDialog.show();
    }

    private void showCreateArea(){
        CreateAreaDialog createAreaDialog =
                new CreateAreaDialog(this, EnumType.SETTING_AREA_CREATE_D, this);
        createAreaDialog.show();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType type, Dialog dialog, View view, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType type, View view, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerCancel(EnumType type, View view, int position, Object data) {
        DLog.d(TAG, "onBaseDialogListenerCancel - type=" + type);
        // Create and edit dialogs both trigger a reload on cancel; any other tag is ignored.
        if(type == EnumType.SETTING_AREA_CREATE_D || type == EnumType.SETTING_AREA_EDIT_D){
            updateData();
        }
    }

    private void updateData(){
        // Waits 200 ms on a new Handler before reloading, then sends TYPE_UPDATE to the Handler
        // built in initView so that updateAdapter redraws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
                handler.sendEmptyMessage(TYPE_UPDATE);
            }
        }, 200);
    }

    @Override
    public void onBaseDialogListenerClick(EnumType type, View view, int position, Object data) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType type, View view, int position, Object[] objects) {

    }
}
