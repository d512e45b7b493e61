/*
 * Shows, for each stored device, the list of status labels and command strings it can be given, in
 * a pull-to-refresh list. initView sets the layout, binds the views, creates the handler and the
 * listeners, and then calls initData. initData reads every DeviceModel sorted by type, expands
 * each one into rows through generateDeviceData and generateRemoteData, and hands the rows to a
 * new adapter. updateAdapter then switches between the list and the empty layout, and posts a
 * message whose handling hides the loading indicator that initData showed at its start.
 */
package com.app.orahome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.adapter.SettingDataApdater;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.SettingDataModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.util.ArrayList;
import java.util.List;

public class SettingDataActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.layout_nodata)
    View layout_nodata;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private SettingDataApdater dataAdapter;
    /**
     * Rows for the adapter. initData replaces this with a new list each time, so a refresh
     * rebuilds every row rather than appending to the old ones.
     */
    private List<SettingDataModel> deviceModels;

    /**
     * Created in initView. Any message it receives hides the loading indicator, so updateAdapter
     * must not run before initView has set it.
     */
    private Handler handler;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingDataActivity.class);
    }

    @Override
    public void onErrorEvent(ErrorEvent errorEvent) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent successEvent) {

    }

    @Override
    public void onIConfigurationChanged(Configuration configuration) {

    }

    public void initView() {
        setContentView(R.layout.activity_setting_data);
        ButterKnife.bind(this);

        showTitle(R.string.setting_data);

        showLeftImage(R.drawable.ic_back);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                hideLoading();
                super.handleMessage(msg);
            }
        };

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull runs the full rebuild, and initData itself stops the refresh spinner with
                // setRefreshing(false).
                initData();
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        listView.setOnItemClickListener(this);

        // The first load runs synchronously on the main thread, after all views and listeners
        // exist.
        initData();
    }

    public void initView(View parent) {

    }

    public void initData() {
        showLoading();

        deviceModels = new ArrayList<>();
        // Sorting by deviceTypeId keeps devices of the same type next to each other in the list.
        List<DeviceModel> devicesTemp = realm.where(DeviceModel.class).findAllSorted("deviceTypeId");
        long gId = 0;
        for (DeviceModel d : devicesTemp) {
            if(gId != d.getId()){
                gId = d.getId();
            }
            // A blank SettingDataModel separates one device's rows from the rows before it. It is
            // added only once the list holds entries, so the first device gets no blank. Example:
            // two type-1 devices give two rows, one blank and two rows, five entries in all. A
            // device whose type matches no case adds no rows, but it can still be preceded by a
            // blank.
            if (deviceModels.size() > 0) {
                deviceModels.add(new SettingDataModel());
            }
            generateDeviceData(d.getAddress(), d.getTitle(), d.getDeviceTypeId());
        }
        // A new adapter is built over the new list on every load, including each refresh.
        dataAdapter = new SettingDataApdater(this, R.layout.item_layout_setting_data, deviceModels);
        listView.setAdapter(dataAdapter);
        swipeContainer.setRefreshing(false);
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
    protected void onPermissionSuccess(int request_code) {

    }

    @Override
    protected void onPermissionFail(int request_code) {

    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {
        // The right icon opens SecurityActivity.
        startActivity(SecurityActivity.createIntent(this));
    }

    @Override
    protected void onChangeLanguage() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
    }

    /**
     * An adapter that is unset or empty shows layout_nodata and hides both the list and its swipe
     * container; otherwise the reverse. The closing message hides the loading indicator whichever
     * branch ran.
     */
    private void updateAdapter() {
        if (null != dataAdapter && dataAdapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeContainer.setVisibility(View.GONE);
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Appends the rows for one device. Each row carries the device's address, title and type, plus
     * a label and a command string from Utils. Types 1, 4, 5, 6 and 7 add a fixed count of rows,
     * two or three, indexed from 0. Any type outside 1 to 10 adds nothing.
     */
    private void generateDeviceData(String address, String title, int deviceTypeId){
        switch (deviceTypeId){
            case 1://touch
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 0), Utils.getCommandTouch(0)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 1), Utils.getCommandTouch(1)));
                break;
            case 2://fan
                // The first fan row takes its label from the status for type 1 at index 0, not
                // from the fan's own type.
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,1, 0), Utils.getCommandFan(0)));
                String [] arrayFan= res.getStringArray(R.array.array_status_fan_dimmer);
                // Each further row pairs command i with label i-1, so an array of n labels yields
                // n-1 rows after the first. With four labels, commands 1 to 3 get labels 0 to 2.
                for (int i = 1; i < arrayFan.length; i++){
                    deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                            arrayFan[i-1], Utils.getCommandFan(i)));
                }
                break;
            case 3://bulb/projector
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,1, 0), Utils.getCommandBulbProjector(0)));
                // Bulb/projector rows reuse the fan label array with the same shifted indexing;
                // only the command builder differs.
                String [] arrayBulb= res.getStringArray(R.array.array_status_fan_dimmer);
                for (int i = 1; i < arrayBulb.length; i++){
                    deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                            arrayBulb[i-1], Utils.getCommandBulbProjector(i)));
                }
                break;
            case 4://curtains
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 0), Utils.getCommandCurtains(0)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 1), Utils.getCommandCurtains(1)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 2), Utils.getCommandCurtains(2)));
                break;
            case 5://sliding door
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 0), Utils.getCommandSlidingDoor(0)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 1), Utils.getCommandSlidingDoor(1)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 2), Utils.getCommandSlidingDoor(2)));
                break;
            case 6://door
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 0), Utils.getCommandDoor(0)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 1), Utils.getCommandDoor(1)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 2), Utils.getCommandDoor(2)));
                break;
            case 7://circuit breaker
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 0), Utils.getCommandCircuitBreaker(0)));
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,deviceTypeId, 1), Utils.getCommandCircuitBreaker(1)));
                break;
            case 8:
                // Types 8 and 10 both produce the shared remote command list, differing only in
                // the prefix passed as remoteType.
                generateRemoteData(address,title,deviceTypeId,"005");
                break;
            case 9:
                deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                        Utils.getDeviceStatus(this,1, 0), Utils.getCommandAir(0)));
                // This type gets sixteen rows: the first row, then one for each value from 18 to
                // 32 inclusive, each labelled with the number itself.
                for(int i = 18; i <= 32; i ++){
                    deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                            String.valueOf(i), Utils.getCommandAir(i)));
                }
                break;
            case 10:
                generateRemoteData(address,title,deviceTypeId,"004");
                break;
        }
    }

    /**
     * Adds one row for each entry of arrayCommandCode, 26 in all. Each row pairs the name at the
     * same index of array_remote_name with the command remoteType + "|" + code, for example
     * "005|002" for the first row of a type-8 device. The name array must hold at least 26
     * entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void generateRemoteData(String address, String title, int deviceTypeId,
                                    String remoteType){
        final String[] arrayCommandCode = {"002","038","033","039","040","041","042",
                "043","044","045","046","047","048","054","055","049","051","053","052",
                "050","034","035","036","037","058","059"};
        final String[] arrayCommandName = res.getStringArray(R.array.array_remote_name);
        for(int i = 0; i < arrayCommandCode.length; i ++){
            deviceModels.add(new SettingDataModel(address,title,deviceTypeId,
                    arrayCommandName[i],remoteType +"|"+ arrayCommandCode[i]));
        }
    }
}
