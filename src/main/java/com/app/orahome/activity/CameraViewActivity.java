/*
 * Plays one camera stream of an area and overlays device controls on it. initData reads the area,
 * hub and camera from the intent. initDataControl loads cameras, area and hub from Realm, builds
 * the control and camera lists, and starts playback through initCamera, which resolves the stream
 * address and opens the MediaPlayer. Status forwards player codes to the main-thread handler,
 * which drives the loading view, closing and reopening. currentPos records which control panel is
 * open, so repeated taps are ignored and the panel returns after a configuration change.
 */
package com.app.orahome.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.CameraControlAdapter;
import com.app.orahome.adapter.ControlAdapter;
import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.base.BaseFragmentActivity;
import com.app.orahome.base.RecyclerTouchListener;
import com.app.orahome.compoment.TouchyRecyclerView;
import com.app.orahome.fragment.ControlAirFragment;
import com.app.orahome.fragment.ControlListFragment;
import com.app.orahome.fragment.ControlTVFragment;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.CameraModel;
import com.app.orahome.model.ControlModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import veg.mediaplayer.sdk.MediaPlayer;

public class CameraViewActivity extends BaseFragmentActivity implements
        AsyncTask_ApiListener, TouchyRecyclerView.OnNoChildClickListener, MediaPlayer.MediaPlayerCallback {
    /**
     * Request type handed to AsyncTask_Api and matched in callApi, where it sends a device command
     * through Utils.callSocketSendData.
     */
    private final int TYPE_SOCKET = 1;

    /**
     * -1 means no panel is open, 0 to 7 is the id of the control whose list fragment is shown, and
     * 1001, 1002 and 1003 mark the TV, remote and air panels. It is reset to -1 whenever the
     * fragments are cleared.
     */
    private int currentPos = -1;
    private int cameraPosition = 0;
    /**
     * Stream address of the selected camera. initData treats an empty path as "extras not yet
     * read", so after a configuration change the camera the user picked is kept instead of the
     * intent's one.
     */
    private String path;

    private long areaId, hubId;
    private boolean isClick, isBackCamera;

    private List<CameraModel> cameraModels;
    private List<ControlModel> controlModels;
    private ControlModel controlModel;
    private ControlAdapter controlAdapter;
    private CameraControlAdapter cameraAdapter;
    private AreaModelTemp areaModel;
    private HubModelTemp hubModel;

    /**
     * Set in onIStop so that onIResume reconnects only after a real stop, not on the first resume
     * after creation.
     */
    private boolean isStop = false;

    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @BindView(R.id.video_view)
    MediaPlayer mVideoView;
    @BindView(R.id.list_camera)
    TouchyRecyclerView list_camera;
    @BindView(R.id.list_control)
    TouchyRecyclerView list_control;
    @BindView(R.id.child_fragment_container)
    View child_fragment_container;
    @BindView(R.id.loading_view)
    View mLoadingView;
    private Handler handlerMsg;

    /**
     * One flag per control id 0 to 7. createControlModel adds the entry with id i only when
     * arrayShow[i] is true.
     */
    private boolean[] arrayShow;


    /**
     * The area id travels under the key "camera_id", and initData reads areaId back from that same
     * key.
     */
    public static Intent newIntent(Context context, int cameraPosition, boolean isBackCamera, long hubId, long areaID,
                                   boolean isClick) {
        Intent newIntent = new Intent(context, CameraViewActivity.class);
        newIntent.putExtra("camera_position", cameraPosition);
        newIntent.putExtra("camera_back", isBackCamera);
        newIntent.putExtra("hub_id", hubId);
        newIntent.putExtra("camera_id", areaID);
        newIntent.putExtra("camera_is_click", isClick);
        return newIntent;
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
        // mVideoView is nulled by stopVideoView, so each player call is guarded.
        if (mVideoView != null) {
            mVideoView.onStart();
        }
    }

    @Override
    public void onIResume() {
        // Reconnects without a toast on the stream address already chosen, showing the loading
        // view unchanged.
        if (mVideoView != null && isStop) {
            isStop = false;
            initCamera(false);
        }
    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {
        isStop = true;
        if (mVideoView != null) {
            mVideoView.onStop();
        }
    }

    @Override
    public void onIDestroy() {
        stopVideoView();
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
        // Events meant for other screens share the same bus and are dropped here.
        if (event.getScreen() != BaseEvent.Screen.CAMERA_VIEW) return;
        switch (event.getEventType()) {
            case CALL_SOCKET_FROM_F:
                DeviceModelTemp deviceModel = (DeviceModelTemp) event.getModel();
                // Socket requests for devices of other areas are ignored.
                if (deviceModel.getAreaId() == areaId) {
                    callAsynTask(TYPE_SOCKET, event.getModel());
                }
                break;
            case CALL_CONTROL_AIR:
                openControlAir(event.getModel());
                break;
            case CALL_CONTROL_TV:
                openControlTV(event.getModel(), true);
                break;
            case CALL_CONTROL_SOURCE:
                openControlTV(event.getModel(), false);
                break;
        }
    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {
        // The old player is closed and released before the layout is inflated again. path is
        // already set, so initData keeps the current camera, and the remembered controlModel is
        // replayed.
        stopVideoView();
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open control panel; only with an empty back stack does it leave the
        // screen.
        if (!checkPopBackFragment()) {
            callBackActivity();
        }
    }

    private boolean checkPopBackFragment() {
        FragmentManager fm = getSupportFragmentManager();
        DLog.d(TAG, "start getBackStackEntryCount=" + fm.getBackStackEntryCount());
        // With an empty back stack there is nothing to pop, so false lets onBackPressed leave the
        // activity.
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }

        DLog.d(TAG, "fm=" + fm.toString());
        // Pops a single entry immediately. currentPos and controlModel are cleared so that tapping
        // the same control reopens it and no panel is replayed.
        fm.popBackStackImmediate();
        currentPos = -1;
        controlModel = null;
        DLog.d(TAG, "end getBackStackEntryCount=" + fm.getBackStackEntryCount());
        return true;
    }

    public void initView() {
        setContentView(R.layout.activity_camera_view);
        ButterKnife.bind(this);

        // In portrait the video area takes half the screen height, for example 960 px on a 1920 px
        // tall screen. A height of 0 or less keeps the layout's own size.
        if (!Utils.isLand(res)) {
            int height = Utils.getHeightScreen(CameraViewActivity.this);
            DLog.d(TAG, "height=" + height);

            if (height > 0) {

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, height / 2);

                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutVideo.setLayoutParams(layoutParams);
            }
        }

        // Any message on this handler leaves the screen through onBackPressed and shows an error
        // toast. It is used when the area is missing, the path is empty, or the stream ends.
        handlerMsg = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                onBackPressed();
                Toast.makeText(mContext, R.string.could_convert_video, Toast.LENGTH_SHORT).show();
            }
        };

        initData();
    }

    public void initView(View view) {
    }

    @OnClick(R.id.rootLayout)
    public void clickOutSide() {
        // Tapping outside closes every panel and forgets the last control, so nothing is replayed.
        removeAllFragment();
        currentPos = -1;
        controlModel = null;
    }

    public void initData() {
        // Extras are read only while path is still empty. cameraPosition defaults to 0, and the
        // ids default to 0 when the extras are missing.
        if (Utils.isEmpty(path) && getIntent() != null) {
            DLog.d(TAG, "get data from getIntent()");

            areaId = getIntent().getLongExtra("camera_id", 0);
            hubId = getIntent().getLongExtra("hub_id", 0);
            isClick = getIntent().getBooleanExtra("camera_is_click", false);
            isBackCamera = getIntent().getBooleanExtra("camera_back", false);
            cameraPosition = getIntent().getIntExtra("camera_position", 0);
        }
        DLog.d(TAG, "cameraPosition=" + cameraPosition);
        initDataControl();

        // A controlModel still held from before a configuration change is replayed 500 ms later,
        // by which time the rebuilt lists exist.
        if (controlModel != null) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    callAction(controlModel);
                }
            }, 500);
        }
    }

    private void initCamera(boolean isShowLoading) {
        initCamera(isShowLoading, true);
    }

    private void initCamera(boolean isShowLoading, boolean isToast) {
        if (isShowLoading) {
            showProgressView();
        }

        DLog.d(TAG, "initCamera");
        DLog.d(TAG, "path=" + path);

        if (!Utils.isEmpty(path)) {

            playerConnect(path, isToast);

        } else {
            DLog.e(TAG, "Null Data Source");
            handlerMsg.sendEmptyMessage(0);
        }
    }

    private void stopVideoView() {
        DLog.d(TAG, "stopVideoView");
        if (mVideoView != null) {
            mVideoView.Close();
            mVideoView.onDestroy();
        }
        mVideoView = null;
    }

    private void initDataControl() {
        DLog.d(TAG, "initDataControl - areaId=" + areaId);

        // Sorted by id, so cameraPosition and the camera list's positions index the same order.
        cameraModels = realm.where(CameraModel.class).equalTo("areaId", areaId).findAllSorted("id");

        AreaModel temp = realm.where(AreaModel.class).equalTo("id", areaId).findFirst();
        // An unknown area cannot be shown, so the screen closes through handlerMsg.
        if (temp == null) {
            handlerMsg.sendEmptyMessage(0);
        } else {
            areaModel = new AreaModelTemp(temp);

            HubModel hubTemp = realm.where(HubModel.class).equalTo("id", temp.getHubId()).findFirst();
            hubModel = new HubModelTemp(hubTemp);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            list_control.setLayoutManager(layoutManager);
            list_control.setHasFixedSize(true);
            list_control.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            list_control.setOnNoChildClickListener(this);

            // Positions come from the adapter, so controlModels.get(position) yields the entry
            // shown at that position, whose id may differ from the position.
            list_control.addOnItemTouchListener(new RecyclerTouchListener(mContext, list_control, new RecyclerTouchListener.ClickListener() {

                @Override
                public void onClick(View view, int position) {

                    DLog.d(TAG, "onClick position=" + position);
                    callAction(controlModels.get(position));
                }

                @Override
                public void onLongClick(View view, int position) {

                    DLog.d(TAG, "onLongClick position=" + position);
                    // Only the last entry, id 7, passes this check, and a long press on it opens
                    // the shortcut screen.
                    if (controlModels.get(position).getId() >= 7) {
                        callShortCut();
                    }
                }
            }));

            // one flag per control entry: shown only when the area has a device of a matching type
            arrayShow = new boolean[8];
            // For example, control id 3 is shown when the area holds any device whose type is 4, 5
            // or 6.
            arrayShow[0] = isExistDeviceModel(new int[]{1});
            arrayShow[1] = isExistDeviceModel(new int[]{8});
            arrayShow[2] = isExistDeviceModel(new int[]{9});
            arrayShow[3] = isExistDeviceModel(new int[]{4, 5, 6});
            arrayShow[4] = isExistDeviceModel(new int[]{7});
            arrayShow[5] = isExistDeviceModel(new int[]{2, 3});
            arrayShow[6] = isExistDeviceModel(new int[]{10});
            // The last entry has no device requirement and is always listed.
            arrayShow[7] = true;


            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            list_camera.setLayoutManager(layoutManager1);
            list_camera.setHasFixedSize(true);
            list_camera.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            list_camera.setOnNoChildClickListener(this);

            list_camera.addOnItemTouchListener(new RecyclerTouchListener(mContext, list_camera, new RecyclerTouchListener.ClickListener() {

                @Override
                public void onClick(View view, int position) {

                    DLog.d(TAG, "onClick position=" + position);
                    // Selecting a camera marks it in the adapter, resolves its address and
                    // reconnects with the loading view shown.
                    cameraPosition = position;
                    cameraAdapter.setLastCheckedPosition(position);
                    path = getPathCamera(cameraModels.get(cameraPosition));
                    initCamera(true);
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            createControlModel();

            // cameraPosition from the intent must index an existing camera of this area.
            path = getPathCamera(cameraModels.get(cameraPosition));
            initCamera(true);
        }
    }

    /**
     * Builds the stream address for a camera. Outside the hub's wifi, the host part of the stored
     * path is replaced by the hub domain. The stored path is used unchanged when on the hub's
     * wifi, or when the domain or host is empty. String.replace swaps every occurrence of the host
     * text, not only the first.
     */
    private String getPathCamera(CameraModel cameraModel) {
        DLog.d(TAG, "getPathCamera");

        String ipDomain = "";
        String ipStatic;
        // outside the hub's wifi, reach the camera through the hub's domain instead of its local host
        if (!Utils.isLocalNetwork(mContext, hubModel.getWifiName())) {
            ipStatic = Utils.getHostName(cameraModel.getPath());
            DLog.d(TAG, "ipStatic= " + ipStatic + " - domain=" + hubModel.getDomain());

            if (!Utils.isEmpty(hubModel.getDomain()) && !Utils.isEmpty(ipStatic)) {
                DLog.d(TAG, "domain=" + hubModel.getDomain() + " - ipStatic=" + ipStatic);

                ipDomain = cameraModel.getPath().replace(ipStatic, hubModel.getDomain());
            }
        }

        if (Utils.isEmpty(ipDomain)) {
            ipDomain = cameraModel.getPath();
        }

        DLog.d(TAG, "ipDomain=" + ipDomain);
        return ipDomain;
    }

    /**
     * Returns true on the first device whose type is in the given list. An area with no devices,
     * or an empty list, gives false.
     */
    private boolean isExistDeviceModel(int[] id) {
        boolean result = false;
        for (DeviceModelTemp d : areaModel.getDeviceModels()) {
            for (int i : id) {
                if (d.getDeviceTypeId() == i) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Each entry keeps its index i as its id even when earlier entries are hidden. For example, if
     * only flags 0 and 7 are set, the list holds ids 0 and 7 at positions 0 and 1, which is why
     * callAction switches on id and not on position.
     */
    private void createControlModel() {
        controlModels = new ArrayList<>();
        int[] array_avatar = {
                R.drawable.ic_hulb,
                R.drawable.ic_tv,
                R.drawable.ic_air_conditioner,
                R.drawable.ic_curtains,
                R.drawable.ic_circuit_breaker,
                R.drawable.ic_projector,
                R.drawable.ic_remote,
                R.drawable.ic_context

        };

        // The string array must have at least eight titles in the same order as the icons.
        String[] array_title = mContext.getResources().getStringArray(R.array.array_devices);

        for (int i = 0; i < array_avatar.length; i++) {
            if (arrayShow[i]) {
                controlModels.add(new ControlModel(i, array_avatar[i], array_title[i], true));
            }
        }
        updateAdapter();
    }

    /**
     * Adapters are rebuilt each time. The camera adapter is set only when the area has cameras,
     * with the current camera checked and scrolled into view.
     */
    private void updateAdapter() {
        controlAdapter = new ControlAdapter(mContext, controlModels);
        list_control.setAdapter(controlAdapter);
        controlAdapter.notifyDataSetChanged();

        if (cameraModels != null && cameraModels.size() > 0) {
            cameraAdapter = new CameraControlAdapter(mContext, cameraModels, cameraPosition);
            list_camera.setAdapter(cameraAdapter);
            list_camera.scrollToPosition(cameraPosition);
            cameraAdapter.notifyDataSetChanged();
        }
    }

    private void callBackActivity() {
        List<CameraModel> temp = realm.where(CameraModel.class).equalTo("areaId", areaId).findAllSorted("id");
        // Coming from a place other than the back-camera path, with more than one camera in the
        // area, back goes to the camera list screen. Otherwise it is a normal back.
        if (!isBackCamera && temp != null && temp.size() > 1) {
            startActivity(CameraActivity.createIntent(this, hubId, areaId, isClick));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void callAsynTask(int type, Object data) {
        DLog.d(TAG, "callAsynTask");
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(this, this, type, data);
        asyncTask_api.execute();
    }

    @Override
    public void initAsyncTask() {
        // No need initAsyncTask in this activity
    }

    @Override
    public Object callApi(int serachType, Object apidata) {
        // Only TYPE_SOCKET is handled, and the result is always null, so finishApi has nothing to
        // process.
        switch (serachType) {
            case TYPE_SOCKET:
                sendDataFromDialog((DeviceModelTemp) apidata);
                break;
        }
        return null;
    }

    @Override
    public void finishApi(int serachType, Object apiresult) {
    }

    @Override
    public void onInside() {
    }

    @Override
    public void onOutside() {
    }

    private void callAction(ControlModel controlModel) {
        DLog.d(TAG, "callAction - currentPos=" + currentPos + " - id=" + controlModel.getId());
        // After a configuration change, a panel that was open is reopened from its marker instead
        // of running the replayed control. Any other value is cleared, so the control below opens
        // fresh.
        if (isConfigChanged) {
            isConfigChanged = false;
            // reopen the remote control that was shown before the configuration change
            if (currentPos == 1003) {
                openControlAir();
                return;
            } else if (currentPos == 1002) {
                openControlTV(false);
                return;
            } else if (currentPos == 1001) {
                openControlTV(true);
                return;
            } else {
                currentPos = -1;
            }
        }

        // currentPos holds the open control's id, so a second tap on the same control does
        // nothing.
        if (currentPos == controlModel.getId()) {
            // return when user click duplicate command
            return;
        }

        // Remembered so that initData can replay it after a configuration change.
        this.controlModel = controlModel;

        // Maps the control id to a fragment type and a device id. Ids 3, 5 and 7 pass -1 and list
        // a group instead of one device type.
        switch (controlModel.getId()) {
            case 0:
                openControlChildFragment(1, areaModel.getId(), 1L, controlModel);
                break;
            case 1:
                openControlChildFragment(8, areaModel.getId(), 8L, controlModel);
                break;
            case 2:
                openControlChildFragment(9, areaModel.getId(), 9L, controlModel);
                break;
            case 3:
                openControlChildFragment(6, areaModel.getId(), -1L, controlModel);
                break;
            case 4:
                openControlChildFragment(7, areaModel.getId(), 7L, controlModel);
                break;
            case 5:
                openControlChildFragment(2, areaModel.getId(), -1L, controlModel);
                break;
            case 6:
                openControlChildFragment(10, areaModel.getId(), 10L, controlModel);
                break;
            case 7:
                openControlChildFragment(101, areaModel.getId(), -1L, controlModel);
                break;
            default:
                break;
        }
    }

    private void sendDataFromDialog(DeviceModelTemp deviceModel) {
        Utils.callSocketSendData(mContext, areaModel, hubModel, deviceModel);
    }

    private void callShortCut() {
        startActivity(ShortcutActivity.createIntent(this, areaId));
    }

    /**
     * For types 9, 8 and 10 with exactly one device in the area, that device's panel opens
     * directly. Any other case clears the fragments and shows the list fragment for the type.
     */
    private void openControlChildFragment(int fragmentType, long areaId, long deviceId, ControlModel controlModel) {
        DLog.d(TAG, "openControlChildFragment");
        if (fragmentType == 9 && checkOpenControlAir(fragmentType, areaId)) {
            // the single air conditioner of the area is handled directly
        } else if (fragmentType == 8 && checkOpenControlTV(fragmentType, areaId)) {
            // the single TV of the area is handled directly
        } else if (fragmentType == 10 && checkOpenControlRemote(fragmentType, areaId)) {
            // the single remote of the area is handled directly
        } else {
            removeAllFragment();
            updateLayoutFragment(false);
            // Set before adding, so a repeated tap on this control is caught by callAction.
            currentPos = controlModel.getId();
            addFragment(ControlListFragment.newInstance(BaseEvent.Screen.CAMERA_VIEW, fragmentType, areaId, deviceId, controlModel));
        }
    }

    private boolean checkOpenControlRemote(int fragmentType, long areaId) {
        DLog.d(TAG, "checkOpenControlRemote - fragmentType=" + fragmentType);

        // 10 is the device type checked and 1002 the remote panel's marker.
        DeviceModelTemp temp = checkOpenControl(fragmentType, areaId, 10, 1002);
        if (temp != null) {
            // Only a model with a positive id opens the panel. Either way the tap counts as
            // handled, so no list fragment is shown.
            if (temp.getId() > 0) {
                openControlTV(temp, false);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean checkOpenControlTV(int fragmentType, long areaId) {
        DLog.d(TAG, "checkOpenControlTV - fragmentType=" + fragmentType);

        DeviceModelTemp temp = checkOpenControl(fragmentType, areaId, 8, 1001);
        if (temp != null) {
            if (temp.getId() > 0) {
                openControlTV(temp, true);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean checkOpenControlAir(int fragmentType, long areaId) {
        DLog.d(TAG, "checkOpenControlAir - fragmentType=" + fragmentType);
        DeviceModelTemp temp = checkOpenControl(fragmentType, areaId, 9, 1003);
        if (temp != null) {
            if (temp.getId() > 0) {
                openControlAir(temp);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null unless fragmentType equals baseCheck and the area has exactly one device of
     * that type. For example, with one air conditioner and currentPos already 1003, it returns an
     * empty model, so the open air panel is not reopened.
     */
    private DeviceModelTemp checkOpenControl(int fragmentType, long areaId, int baseCheck, int baseCurrent) {
        DLog.d(TAG, "checkOpenControl - fragmentType=" + fragmentType + " - baseCheck=" + baseCheck + " - baseCurrent=" + baseCurrent);

        if (fragmentType == baseCheck) {
            // with exactly one device of this type, its control is opened directly (an empty model if already open)
            List<DeviceModel> temp = realm.where(DeviceModel.class).equalTo("areaId", areaId).equalTo("deviceTypeId", fragmentType).findAllSorted("id");
            if (temp != null && temp.size() == 1) {
                DLog.d(TAG, "currentPos=" + currentPos + " - baseCurrent=" + baseCurrent);
                return currentPos == baseCurrent ? new DeviceModelTemp() : new DeviceModelTemp(temp.get(0));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Used when restoring the air panel after a configuration change; it takes the area's first
     * device of type 9.
     */
    private void openControlAir() {
        DeviceModel deviceModel = realm.where(DeviceModel.class).equalTo("areaId", areaId).equalTo("deviceTypeId", 9).findFirst();
        openControlAir(new DeviceModelTemp(deviceModel));
    }

    private void openControlAir(Object data) {
        DeviceModelTemp deviceModel = (DeviceModelTemp) data;
        // Models from other areas are ignored, which also filters bus events for this screen.
        if (deviceModel.getAreaId() == areaId) {
            DLog.d(TAG, "openControlAir");
            currentPos = 1003;
            removeAllFragment();
            updateLayoutFragment(true);
            // Passes 9 as the fragment type along with the device id.
            addFragment(ControlAirFragment.newInstance(BaseEvent.Screen.CAMERA_VIEW, 9, deviceModel.getId()));
        }
    }

    private void openControlTV(Object data, boolean isTV) {
        DeviceModelTemp deviceModel = (DeviceModelTemp) data;
        if (deviceModel.getAreaId() == areaId) {
            DLog.d(TAG, "openControlTV");
            // TV and remote share one fragment and differ only in marker (1001 or 1002) and type
            // (8 or 10).
            currentPos = isTV ? 1001 : 1002;
            removeAllFragment();
            updateLayoutFragment(true);
            addFragment(ControlTVFragment.newInstance(BaseEvent.Screen.CAMERA_VIEW, isTV ? 8 : 10, deviceModel.getId()));
        }
    }

    private void openControlTV(boolean isTV) {
        // Restores the TV or remote panel from the area's first device of the matching type.
        DeviceModel deviceModel = realm.where(DeviceModel.class).equalTo("areaId", areaId).equalTo("deviceTypeId", isTV ? 8 : 10).findFirst();
        openControlTV(new DeviceModelTemp(deviceModel), isTV);
    }


    protected void removeAllFragment() {
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Exceptions, such as
            // popping after state has been saved, are logged and ignored.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception ex) {
            DLog.e(TAG, ex.toString());
        }
    }

    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);

        // Replaces whatever sits in the container and adds the change to the back stack, so back
        // pops this panel. commitAllowingStateLoss lets the commit go through after state has been
        // saved.
        fragmentTransaction.replace(R.id.child_fragment_container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());

        fragmentTransaction.commitAllowingStateLoss();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void updateLayoutFragment(boolean isTV) {
        if (!Utils.isLand(res)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child_fragment_container.getLayoutParams();
            if (isTV) {
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.removeRule(RelativeLayout.ABOVE);
            } else {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.list_camera);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.layoutBottom);
            }
        }
    }

    /* MediaPlayer SDK */
    private int mOldMsg = 0;
    /**
     * Records the last failure kind reported by the player: connection errors set Disconnected,
     * and end of stream sets Eos.
     */
    private enum PlayerStatesError {None, Disconnected, Eos}
    private PlayerStatesError player_state_error = PlayerStatesError.None;

    /**
     * Runs on the main thread and applies the player status codes posted by Status to the UI and
     * player.
     */
    private Handler handler = new Handler() {
        String strText = "Status:";

        @Override
        public void handleMessage(Message msg) {
            MediaPlayer.PlayerNotifyCodes status = (MediaPlayer.PlayerNotifyCodes) msg.obj;
            DLog.e(TAG, "Notify: " + status);

            switch (status) {
                case CP_CONNECT_FAILED:
                    /** Cannot connect with server. */
                    player_state_error = PlayerStatesError.Disconnected;
                    hideProgressView();
                    break;

                case PLP_BUILD_FAILED:
                    /** Can not build player. */
                    player_state_error = PlayerStatesError.Disconnected;
                    hideProgressView();
                    break;

                case PLP_PLAY_FAILED:
                    /** Player fail */
                    player_state_error = PlayerStatesError.Disconnected;
                    hideProgressView();
                    break;

                case PLP_ERROR:
                    /** Player fail */
                    player_state_error = PlayerStatesError.Disconnected;
                    hideProgressView();
                    break;

                case CP_ERROR_DISCONNECTED:
                    /** Player fail */
                    if (!isPlayerBusy()) {
                        DLog.e(TAG, "CONTENT_PROVIDER_ERROR_DISCONNECTED Close.");
                        mVideoView.Close();
                    }
                    break;

                case CP_CONNECT_STARTING:
                    player_state_error = PlayerStatesError.None;
                    showProgressView();
                    break;

                case PLP_PLAY_SUCCESSFUL:
                    /** Player sucessful */
                    player_state_error = PlayerStatesError.None;
                    hideProgressView();
                    break;

                // Every successful close reopens the current path without a toast, so a stream
                // closed after a stop or disconnection reconnects.
                case PLP_CLOSE_SUCCESSFUL:
                    /** Old player closed, open the stream again */
                    hideProgressView();
                    System.gc();
                    handleCloseAndRePlay();
                    break;

                case PLP_CLOSE_FAILED:
                    hideProgressView();
                    break;

                case CP_INTERRUPTED:
                    hideProgressView();
                    break;

                case CP_STOPPED:
                    /** Close old Player object */
                case VDP_STOPPED:
                    /** Close old Player object */
                case VRP_STOPPED:
                    /** Close old Player object */
                case ADP_STOPPED:
                    /** Close old Player object */
                case ARP_STOPPED:
                    // Any stopped thread closes the player unless it is mid open or close. That
                    // close then leads to PLP_CLOSE_SUCCESSFUL and a reconnect.
                    if (!isPlayerBusy()) {
                        DLog.e(TAG, "AUDIO_RENDERER_PROVIDER_STOPPED_THREAD Close.");
                        mVideoView.Close();
                    }
                    break;

                // At end of stream the player is closed and the screen is left through handlerMsg
                // with an error toast.
                case PLP_EOS:
                    DLog.e(TAG, "CONTENT_PROVIDER_ERROR_DISCONNECTED Close.");
                    player_state_error = PlayerStatesError.Eos;
                    mVideoView.Close();
                    handlerMsg.sendEmptyMessage(0);
                    break;

                default:
                    break;
            }
            // strText grows with every status for the life of the activity and is only logged.
            strText += " " + status;
            DLog.d(TAG, "strText=" + strText);
        }
    };

    /**
     * Does nothing when the view is released or the url is empty. Any previous stream is closed
     * before the new Open, and this activity receives the status callbacks.
     */
    public void playerConnect(String url, boolean isToast) {
        if (mVideoView != null) {
            if (!url.isEmpty()) {
                if (isToast)
                    Toast.makeText(this, url, Toast.LENGTH_SHORT).show();
                int port = -1;
                int buffer = 3000;
                int network_buffer = 1000;
                int reliability_level = 1;
                int max_tag_failed_pkgs = 1;
                int audio_renderer = 1;
                int video_fast = 0;
                int video_num_extract_threads = 1;
                int sync_enable = 1;
                int cp_type = 0;
                mVideoView.Close();
                mVideoView.Open(url, port, buffer, network_buffer, reliability_level, max_tag_failed_pkgs, audio_renderer, video_fast, video_num_extract_threads, sync_enable, cp_type, 1,
                        this);
            }
        }
    }

    /**
     * Converts the raw code to a notify code; unknown codes are dropped. Each message uses what 1,
     * so removing mOldMsg drops a status still waiting in the queue and only the newest one is
     * handled. Error codes also set player_state_error before posting.
     */
    @Override
    public int Status(int i) {
        DLog.d(TAG, "=Status i=" + i);
        MediaPlayer.PlayerNotifyCodes status = MediaPlayer.PlayerNotifyCodes.forValue(i);
        if (handler != null && status != null) {
            if (mVideoView != null) DLog.i(TAG, "Current state:" + mVideoView.getState());
            switch (status) {
                case CP_CONNECT_FAILED:
                case PLP_BUILD_FAILED:
                case PLP_PLAY_FAILED:
                case PLP_ERROR:
                case CP_ERROR_DISCONNECTED:
                    player_state_error = PlayerStatesError.Disconnected;
                    Message msg = new Message();
                    msg.obj = status;
                    msg.what = 1;
                    handler.removeMessages(mOldMsg);
                    mOldMsg = msg.what;
                    handler.sendMessage(msg);
                    break;

                default:
                    msg = new Message();
                    msg.obj = status;
                    msg.what = 1;
                    handler.removeMessages(mOldMsg);
                    mOldMsg = msg.what;
                    handler.sendMessage(msg);
                    break;
            }
        }
        return 0;
    }

    @Override
    public int OnReceiveData(ByteBuffer byteBuffer, int i, long l) {
        return 0;
    }

    private void handleCloseAndRePlay() {
        DLog.d(TAG, "handleCloseAndRePlay");
        // The loading view is shown, but the url toast is skipped on reconnect.
        initCamera(true, false);
    }

    private void hideProgressView() {
        mLoadingView.setVisibility(View.GONE);
    }

    private void showProgressView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Busy means Opening or Closing. A released view counts as not busy.
     */
    public boolean isPlayerBusy() {
        return mVideoView != null
                && (mVideoView.getState() == MediaPlayer.PlayerState.Closing
                || mVideoView.getState() == MediaPlayer.PlayerState.Opening);
    }

}
