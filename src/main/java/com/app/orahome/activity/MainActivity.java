/*
 * Shows the areas stored in Realm and checks their hubs one at a time, enabling only the areas
 * whose hub passed. initData copies areas and hubs into temporary models and calls checkHubs,
 * which starts a check on a background thread for the first hub that has an area. Each check or IP
 * lookup reports back through onSuccessEvent or onErrorEvent. A failed check is retried, followed
 * by an IP lookup, or skipped, and checkDoneHub moves the shared index countSizeHub on to the next
 * hub. After the last hub, the loading dialog is hidden and syncAdapterWithHub enables the
 * matching areas.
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

import com.app.orahome.adapter.AreaAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.network.models.IPModel;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.layout_nodata)
    View layout_nodata;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_list_data)
    TextView tv_list_data;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    private AreaAdapter areaAdapter;
    /**
     * Copies of the Realm areas; isEnable on each copy decides whether a tap opens
     * ControlActivity.
     */
    private List<AreaModelTemp> areaModels;
    /**
     * Copies of the Realm hubs. checkHubs trims this list to the hubs used by some area, and
     * countSizeHub indexes it.
     */
    private List<HubModelTemp> hubModels;
    private Handler handler;
    /**
     * Handler message codes: TYPE_UPDATE refreshes the list, and TYPE_LOADING_HIDE hides the
     * loading dialog.
     */
    private final int TYPE_UPDATE = 0;
    private final int TYPE_LOADING_HIDE = 1;
    /**
     * Ids of the hubs whose CHECK_HUB check succeeded in the current run; initData resets it.
     */
    private List<Long> hubsId = new ArrayList<>();
    /**
     * countSizeHub is the index in hubModels of the hub being checked now, and sizeHub is how many
     * hubs the run must check. Results are matched to a hub by this index, so only one check may
     * be in flight at a time.
     */
    private int countSizeHub = 0, sizeHub = 0;
    /**
     * Stays false until the first onIResume has passed.
     */
    private boolean isNeedCheckResume = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onErrorEvent(ErrorEvent event) {
        // Only events tagged for this screen are handled.
        if (event.getScreen() == BaseEvent.Screen.MAIN) {
            if(event.getEventType() == BaseEvent.EventType.CHECK_HUB){
                HubModelTemp husModelTemp = (HubModelTemp) event.getData();
                // While getCount is below 1, the check is sent again. From 1 up, the hub gets one
                // IP lookup if getCountGetIp is still 0 or less. Otherwise checkDoneHub skips it,
                // and its id stays out of hubsId.
                if(husModelTemp.getCount() >= 1){
                    if(husModelTemp.getCountGetIp()<=0){
                        callGetIP(husModelTemp);
                    }else{
                        checkDoneHub();
                    }
                }else{
                    createThreadCheckHub(husModelTemp);
                }
            }else if(event.getEventType() == BaseEvent.EventType.GET_IP){
                HubModelTemp husModelTemp = (HubModelTemp) event.getData();
                // A failed IP lookup ends this hub once at least one lookup has been counted;
                // otherwise it asks again.
                if(husModelTemp.getCountGetIp()>=1){
                    checkDoneHub();
                }else {
                    callGetIP(husModelTemp);
                }
            }
        }
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.MAIN) {
            if(event.getEventType() == BaseEvent.EventType.CHECK_HUB){
                HubModelTemp hubModelTemp =(HubModelTemp) event.getModel();
                // Only a successful check puts the hub id into hubsId, which later enables its
                // areas.
                hubsId.add(hubModelTemp.getId());
                checkDoneHub();
            }else if(event.getEventType() == BaseEvent.EventType.GET_IP){
                IPModel ipModel = (IPModel) event.getModel();
                // The IP is applied to the hub at countSizeHub, the one whose check is in
                // progress.
                updateHubModel(hubModels.get(countSizeHub).getId(),ipModel.getIp());
            }
        }
    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    private void checkDoneHub(){
        // Moves on to the next hub whether the last one passed or failed.
        countSizeHub++;
        DLog.d(TAG, "checkDoneHub - countSizeHub=" + countSizeHub + " - sizeHub=" + sizeHub);
        // Finishes once the index passes the last hub. With sizeHub 3, the third result sets
        // countSizeHub to 3, and 3 > 2 ends the run.
        if (countSizeHub > sizeHub-1) {
            // Both UI steps go through the handler, so they run on its thread even when this is
            // reached from an event callback.
            handler.sendEmptyMessage(TYPE_LOADING_HIDE);
            syncAdapterWithHub(hubsId);
        } else {
            createThreadCheckHub(hubModels.get(countSizeHub));
        }
    }

    public void syncAdapterWithHub(List<Long> hubsId){
        // Enables each area whose hub id is in hubsId. Areas are only ever enabled here, never
        // disabled; the fresh copies made by initData start each run over.
        for(int i =0;i< areaModels.size();i++){
            for (Long id:hubsId){
                if(areaModels.get(i).getHubId() == id){
                    areaModels.get(i).setEnable(true);
                    break;
                }
            }
        }
        handler.sendEmptyMessage(TYPE_UPDATE);
    }

    public void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        isBack = true;
        showTitle(R.string.main_setup);
        // The left icon opens settings and the right icon opens security, through onClickIcLeft
        // and onClickIcRight.
        showTwoImage(R.drawable.ic_setting, R.drawable.ic_security);
        // Bound to the thread running initView. List refreshes and hiding the loading dialog are
        // posted here from the other callbacks.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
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
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads all the data and starts a new run of hub checks.
                initData();
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        listView.setOnItemClickListener(this);
        initData();
    }

    public void initView(View view) {

    }

    public void initData() {
        // Skipped while the loading dialog shows, so a refresh cannot start a second run of checks
        // on top of one in progress.
        if (loading == null || !loading.isShowing()) {
            // A new list, so ids from the previous run do not enable areas in this one.
            hubsId = new ArrayList<>();
            RealmResults<AreaModel> resultAreaModels = realm.where(AreaModel.class).findAllSorted("id");
            if (areaModels != null) {
                areaModels.clear();
                areaModels = null;
            }
            areaModels = new ArrayList<>();
            // Areas are copied into AreaModelTemp, so the enable flag lives on the copies rather
            // than on the Realm objects.
            for (AreaModel area:resultAreaModels) {
                areaModels.add(new AreaModelTemp(area));
            }
            RealmResults<HubModel> resultHubModels = realm.where(HubModel.class).findAllSorted("id");
            if (hubModels != null) {
                hubModels.clear();
                hubModels = null;
            }
            hubModels = new ArrayList<>();
            for (HubModel hub:resultHubModels) {
                hubModels.add(new HubModelTemp(hub));
            }
            areaAdapter = new AreaAdapter(this, R.layout.item_layout_area, areaModels);
            listView.setAdapter(areaAdapter);
            // The list appears right away with the areas as built, before any hub has answered.
            handler.sendEmptyMessage(TYPE_UPDATE);
            checkHubs();
            // Stops the pull-to-refresh spinner; the hub checks carry on behind the loading
            // dialog.
            swipeContainer.setRefreshing(false);
        }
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
        //Bỏ qua lần đầu mở app gọi hàm này mặc dù đang ở màn hình này. Ko cần load 2 lần vì sẽ sinh 2 thread check hub
        if(!isNeedCheckResume){
            isNeedCheckResume = true;
        }else if(isNeedCheckResume){
            updateData();
        }

    }

    private void updateData(){
        //Delay 200ms đẻ update cho chắc
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RealmResults<AreaModel> resultAreaModels = realm.where(AreaModel.class).findAllSorted("id");
                // Reloads only when the number of areas changed. Going from 2 to 3 areas reloads,
                // while renaming an area keeps the count at 2 and does not.
                if (areaModels != null && resultAreaModels != null && areaModels.size() != resultAreaModels.size()) {
                    initData();
                }
            }
        }, 200);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes areaModels, the list the adapter was built from.
        if(!areaModels.get(position).isEnable()){
            Utils.showToast(this, getString(R.string.error_msg_connect_hub_failed));
        }else{
            // ControlActivity receives the list position, not an area id.
            startActivity(ControlActivity.createIntent(this, position));
        }
    }

    private void updateAdapter() {
        // With no rows, the swipe container is hidden along with the list.
        if (areaAdapter != null && areaAdapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeContainer.setVisibility(View.GONE);
        }
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickIcLeft(View view) {
        Intent settingIntent = new Intent(this, SettingActivity.class);
        startActivity(settingIntent);
    }

    @Override
    protected void onClickIcRight(View view) {
        startActivity(SecurityActivity.createIntent(this));
    }

    private void checkHubs(){
        // Nothing is checked, and no loading dialog is shown, unless there is at least one area
        // and at least one hub.
        if(areaModels != null && areaModels.size()>0 && hubModels != null && hubModels.size()>0){
            showLoading(false);
            // Hubs that no area refers to are dropped, so only hubs that can enable an area are
            // checked.
            List<HubModelTemp> hubsWithoutArea = new ArrayList<>();
            for (HubModelTemp hubTemp : hubModels){
                boolean isExist = false;
                for (AreaModelTemp areaTemp:areaModels){
                    if(hubTemp.getId() == areaTemp.getHubId()){
                        isExist = true;
                        break;
                    }
                }
                if(!isExist){
                    hubsWithoutArea.add(hubTemp);
                }
            }
            for (HubModelTemp hubTemp:hubsWithoutArea){
                hubModels.remove(hubTemp);
            }
            sizeHub = hubModels.size();
            countSizeHub = 0;
            // Only the first hub is started here. Each result goes through checkDoneHub, which
            // starts the next one. When no hub is left, the loading ends at once.
            if (sizeHub > 0) {
                createThreadCheckHub(hubModels.get(countSizeHub));
            } else {
                handler.sendEmptyMessage(TYPE_LOADING_HIDE);
            }
        }
    }

    private void createThreadCheckHub(HubModelTemp temp) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each check runs on a new thread; the CHECK_HUB branches of the event handlers
                // deal with its outcome and start the next step.
                Utils.callSocketCheckHub(mContext, mApplication, BaseEvent.Screen.MAIN, temp, "ping");
            }
        });
        thread.start();
    }

    @Override
    protected void onPermissionSuccess(int i) {

    }

    @Override
    protected void onPermissionFail(int i) {

    }

    @Override
    protected void onChangeLanguage() {
        // Applies the string resources again after a language change, because texts set earlier
        // still hold the old language.
        showTitle(R.string.main_setup);
        tv_no_data.setText(R.string.msg_nodata);
        tv_list_data.setText(R.string.main_list_area);
    }

    private void callGetIP(HubModelTemp temp){
        // The attempt is counted before the request is sent, so onErrorEvent already sees it if
        // the lookup fails.
        temp.addCountGetIp();
        mApplication.getOraApiImpl().getIPHub(BaseEvent.Screen.MAIN, temp);
    }

    private void updateHubModel(long hubId, String domain){
        // The Realm copy receives the new domain inside a transaction, and the matching temporary
        // model is updated too.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                HubModel hubModel = realm.where(HubModel.class).equalTo("id", hubId).findFirst();
                if(hubModel != null){
                    hubModel.setDomain(domain);
                    hubModels.get(countSizeHub).setDomain(domain);
                    // Resetting count to 0 puts the renewed check back on the retry path in
                    // onErrorEvent; the IP lookup count is left as it is.
                    hubModels.get(countSizeHub).setCount(0);
                    // The same hub is checked again once its domain has been updated.
                    createThreadCheckHub(hubModels.get(countSizeHub));
                }
            }
        });
    }
}
