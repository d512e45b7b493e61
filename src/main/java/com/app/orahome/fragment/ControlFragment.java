/*
 * Shows the controls for one home area. It reads the area and its hub from Realm by the id in the
 * arguments, lists control groups for the device types the area has, and opens a child panel for
 * the group the user taps. currentPos records which panel is open: a group id 0–7, 1001 for TV,
 * 1002 for remote or 1003 for air, or -1 for none. This value blocks reopening the same group and
 * lets callAction restore the right panel after a configuration change. The list data is built
 * through AsyncTask_Api: callApi fills controlModels and finishApi installs the adapter.
 */
package com.app.orahome.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.orahome.activity.CameraActivity;
import com.app.orahome.activity.ShortcutActivity;
import com.app.orahome.adapter.ControlAdapter;
import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.base.BaseFragmentTab;
import com.app.orahome.base.RecyclerTouchListener;
import com.app.orahome.compoment.TouchyRecyclerView;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AsyncTask_ApiListener for list building and socket sends, and OnNoChildClickListener
 * for touches on the list outside any item.
 */
public class ControlFragment extends BaseFragmentTab implements AsyncTask_ApiListener, TouchyRecyclerView.OnNoChildClickListener {

    @BindView(R.id.layoutArea)
    View layoutArea;

    @BindView(R.id.layoutIcon)
    View layoutIcon;

    @BindView(R.id.ivCamera)
    ImageView ivCamera;

    @BindView(R.id.tvAreaName)
    TextView tvAreaName;

    @BindView(R.id.listView)
    TouchyRecyclerView listView;

    @BindView(R.id.child_fragment_container)
    FrameLayout child_fragment_container;

    @BindView(R.id.layoutBottom)
    View layoutBottom;

    /**
     * The area being shown, read from "arg_area_id" in initView; it is 0 when the argument is
     * missing.
     */
    private long areaId;

    /**
     * The group last opened through callAction. If it is still set when initView runs again, for
     * example after rotation, that group is reopened. updateLayoutIcon(false) clears it.
     */
    private ControlModel controlModel;

    private ControlAdapter controlAdapter;
    private AreaModelTemp areaModel;
    private HubModelTemp hubModel;

    /**
     * Request codes passed through AsyncTask_Api and back into callApi and finishApi.
     */
    private final int TYPE_INIT = 0;
    private final int TYPE_SOCKET = 1;

    /**
     * One flag per group id 0–7, in the same order as the icon table in createControlModel.
     */
    private boolean[] arrayShow;

    /**
     * Holds only the visible groups, so a list position can differ from a group id. Taps look up
     * the model by position, then dispatch on getId.
     */
    private List<ControlModel> controlModels;
    private int currentPos = -1;

    /**
     * The area id goes into the arguments so a recreated fragment can read it again in initView.
     */
    public final static ControlFragment newInstance(long areaId) {
        ControlFragment f = new ControlFragment();
        Bundle bdl = new Bundle();
        bdl.putLong("arg_area_id", areaId);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onSuccessEvent(final SuccessEvent event) {
        // Only events for F_CONTROL are handled. Because of that, socket and panel events also
        // check the device's area against areaId.
        if (event.getScreen() == BaseEvent.Screen.F_CONTROL) {
            switch (event.getEventType()) {
                case CALL_SOCKET_FROM_F:
                    DeviceModelTemp deviceModel = (DeviceModelTemp) event.getModel();
                    if (deviceModel.getAreaId() == areaId) {
                        // The send goes through AsyncTask_Api with TYPE_SOCKET, which reaches
                        // sendDataFromDialog in callApi.
                        callAsynTask(TYPE_SOCKET, deviceModel);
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
                case CALL_CONTROL_ICON:
                    // The model must be a Boolean. True dims the icon row; false also clears
                    // currentPos and controlModel.
                    updateLayoutIcon((Boolean) event.getModel());
                    break;
            }
        }
    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        populateViewForOrientation(inflater, (ViewGroup) getView());
    }

    @Override
    public void setIUserVisibleHint(boolean isVisibleToUser) {}

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // Clears the old views first so the new layout is not stacked on them. Because inflate is
        // given a root, it attaches the layout to viewGroup and returns viewGroup, so initView
        // binds against the root.
        viewGroup.removeAllViewsInLayout();
        View subview = inflater.inflate(R.layout.activity_control, viewGroup);
        initView(subview);
    }

    @Override
    public void onErrorEvent(final ErrorEvent event) {
        if (event.getScreen() == BaseEvent.Screen.F_CONTROL) {
        }
    }

    @Override
    public void onIAttach(Context context) {}

    @Override
    public void onIDetach() {}

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {}

    @Override
    public void onIStart() {}

    @Override
    public void onIResume() {}

    @Override
    public void onIPause() {}

    @Override
    public void onIStop() {}

    @Override
    public void onIDestroy() {}

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        DLog.d(TAG, "onCreateView");
        // A bare FrameLayout root lets populateViewForOrientation swap its content in place on
        // each orientation change.
        FrameLayout frameLayout =  new FrameLayout(getActivity());
        // Reset so the first tap always opens a panel, even for the group that was open before.
        currentPos = -1;
        populateViewForOrientation(inflater, frameLayout);
        removeAllFragment();
        return frameLayout;
    }

    public void initView(View v) {
        // Binding happens here rather than once in onCreateView because the views are replaced on
        // every orientation change.
        ButterKnife.bind(this, v);

        areaId = getArguments().getLong("arg_area_id", 0);
        // findFirst returns null when no row matches, and temp is dereferenced next. The area with
        // this id, and its hub, must therefore exist in Realm.
        AreaModel temp = realm.where(AreaModel.class)
                .equalTo("id", areaId)
                .findFirst();
        HubModel hubTemp = realm.where(HubModel.class)
                .equalTo("id", temp.getHubId())
                .findFirst();
        hubModel = new HubModelTemp(hubTemp);

        areaModel = new AreaModelTemp(temp);
        DLog.d(TAG, areaModel.toString());

        tvAreaName.setText(areaModel.getTitle());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listView.setOnNoChildClickListener(this);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        listView.setItemAnimator(new DefaultItemAnimator());
        // A tap dispatches the model at that list position. A long press opens the shortcut screen
        // only for group id 7, the last entry of the icon table.
        listView.addOnItemTouchListener(new RecyclerTouchListener(mContext, listView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DLog.d(TAG, "onClick position=" + position);
                callAction(controlModels.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {
                DLog.d(TAG, "onLongClick position=" + position);
                if (controlModels.get(position).getId() >= 7) {
                    callShortCut();
                }
            }
        }));

        // Returns true, so every touch on the bottom bar is consumed. Down and move post
        // CALL_SCROLL_VIEW_PAPER with false; any other action, such as up or cancel, posts true.
        // The flag is therefore false only while a finger is on the bar.
        layoutBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DLog.d(TAG, "setOnTouchListener - event.getAction()=" + event.getAction());
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.CONTROL, BaseEvent.EventType.CALL_SCROLL_VIEW_PAPER, false));
                        break;
                    default:
                        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.CONTROL, BaseEvent.EventType.CALL_SCROLL_VIEW_PAPER, true));
                        break;
                }

                return true;
            }
        });

        // Which control groups are shown, by the device types present in the area
        arrayShow = new boolean[8];
        // Each index is the group id that callAction dispatches. For example, index 3 is set if
        // the area has any device of type 4, 5 or 6, and callAction then opens that group with
        // fragment type 6. Index 7 is always shown.
        arrayShow[0] = isExistDeviceModel(new int[]{1});
        arrayShow[1] = isExistDeviceModel(new int[]{8});
        arrayShow[2] = isExistDeviceModel(new int[]{9});
        arrayShow[3] = isExistDeviceModel(new int[]{4, 5, 6});
        arrayShow[4] = isExistDeviceModel(new int[]{7});
        arrayShow[5] = isExistDeviceModel(new int[]{2, 3});
        arrayShow[6] = isExistDeviceModel(new int[]{10});
        arrayShow[7] = true;

        // Builds controlModels; the adapter is installed later, in finishApi for TYPE_INIT.
        callAsynTask(TYPE_INIT, null);

        // controlModel survives a rerun of initView, so after rotation the open group is opened
        // again. The Handler is created on the current thread's looper, and the run is posted 500
        // ms later.
        if (controlModel != null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callAction(controlModel);
                }
            }, 500);
        }
    }

    public void initData() {
        createControlModel();
    }

    /**
     * Returns true at the first device whose type is in id. An area with no devices gives false.
     */
    private boolean isExistDeviceModel(final int[] id) {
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
     * Only flagged groups are added, and each keeps its index as its id. For example, if only
     * arrayShow[0] and arrayShow[7] are true, the list holds ids 0 and 7 at positions 0 and 1.
     * R.array.array_devices needs at least eight entries.
     */
    private void createControlModel() {
        controlModels = new ArrayList<>();
        int[] array_avatar = {R.drawable.ic_hulb, R.drawable.ic_tv, R.drawable.ic_air_conditioner , R.drawable.ic_curtains, R.drawable.ic_circuit_breaker, R.drawable.ic_projector, R.drawable.ic_remote, R.drawable.ic_context };
        String[] array_title = mContext.getResources().getStringArray(R.array.array_devices);

        for (int i = 0; i < array_avatar.length; i++) {
            if (arrayShow[i]) {
                controlModels.add(new ControlModel(i, array_avatar[i], array_title[i], true));
            }
        }
    }

    /**
     * CALL ACTION PAGER
     * */

    private void callAction(final ControlModel controlModel) {
        DLog.d(TAG, "start callAction - currentPos=" + currentPos + " - id=" + controlModel.getId());
        // After a configuration change, an open TV, remote or air panel (1001, 1002, 1003) is
        // reopened directly, and the tapped model is ignored. Any other value is reset to -1, so
        // the group below opens even if it matches the old one.
        if (isConfigChanged) {
            isConfigChanged = false;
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

        // Tapping the group that is already open does nothing.
        if (currentPos != controlModel.getId()) {
            this.controlModel = controlModel;
            switch (controlModel.getId()) {
                case 0:
                    // The first argument is the fragment type and the third is the device type
                    // filter. -1 is passed for groups 3, 5 and 7.
                    openControlChildFragment(1, areaModel.getId(), 1, controlModel);
                    break;
                case 1:
                    openControlChildFragment(8, areaModel.getId(), 8, controlModel);
                    break;
                case 2:
                    openControlChildFragment(9, areaModel.getId(), 9, controlModel);
                    break;
                case 3:
                    openControlChildFragment(6, areaModel.getId(), -1, controlModel);
                    break;
                case 4:
                    openControlChildFragment(7, areaModel.getId(), 7, controlModel);
                    break;
                case 5:
                    openControlChildFragment(2, areaModel.getId(), -1, controlModel);
                    break;
                case 6:
                    openControlChildFragment(10, areaModel.getId(), 10, controlModel);
                    break;
                case 7:
                    openControlChildFragment(101, areaModel.getId(), -1, controlModel);
                    break;
            }
        }
    }

    @OnLongClick(R.id.ivCamera)
    public boolean clickLongBtnCamera() {
        // false tells CameraActivity the screen was opened by a long press; a plain click passes
        // true.
        openCameraActivity(false);
        return true;
    }

    @OnClick(R.id.ivCamera)
    public void clickBtnCamera() {
        openCameraActivity(true);
    }

    @OnClick(R.id.layoutArea)
    public void clickOutSide() {
        // Closes the panel and resets the selection through updateLayoutIcon(false), which also
        // restores the icon row's full opacity.
        if (isShowFragment()) {
            removeAllFragment();
            updateLayoutIcon(false);
        }
    }

    private void openCameraActivity(final boolean isClick) {
        startActivity(CameraActivity.createIntent(mContext, hubModel.getId(), areaId, isClick));
    }

    /**
     * ASYN TASK
     * */

    @Override
    public void initAsyncTask() {}

    @Override
    public Object callApi(int serachType, Object apidata) {
        switch (serachType) {
            case TYPE_INIT:
                initData();
                break;
            case TYPE_SOCKET:
                sendDataFromDialog((DeviceModelTemp)apidata);
                break;
        }
        return null;
    }

    @Override
    public void finishApi(int serachType, Object apiresult) {
        switch (serachType) {
            case TYPE_INIT:
                // A new adapter is made each time because createControlModel creates a new list on
                // every init.
                controlAdapter = new ControlAdapter(mContext, controlModels);
                listView.setAdapter(controlAdapter);
                controlAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void callAsynTask(final int type, final Object data) {
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(mContext, this, type, data);
        asyncTask_api.execute();
    }

    private void sendDataFromDialog(final DeviceModelTemp deviceModel) {
        Utils.callSocketSendData(mContext, areaModel, hubModel, deviceModel);
    }

    private void updateLayoutIcon(boolean isShow) {
        DLog.d(TAG, "updateLayoutIcon - isShow=" + isShow);
        // The icon row is drawn at 40% opacity while a panel is open.
        layoutIcon.setAlpha(isShow ? 0.4f : 1f);
        if (!isShow) {
            currentPos = -1;
            controlModel = null;
        }
    }

    private void openControlChildFragment(final int fragmentType, final long areaId, final long deviceId, final ControlModel controlModel) {
        DLog.d(TAG, "openControlChildFragment");
        // For fragment types 9, 8 and 10, the check methods first try a dedicated air, TV or
        // remote panel. When a check returns true, the list fragment is skipped.
        if ((fragmentType == 9 && checkOpenControlAir(fragmentType, areaId)) || (fragmentType == 8 && checkOpenControlTV(fragmentType, areaId))
                || (fragmentType == 10 && checkOpenControlRemote(fragmentType, areaId))) {
            // Do nothing
        } else {
            removeAllFragment();
            updateLayoutFragment(false);
            updateLayoutIcon(true);
            // Set before adding the fragment, so a repeated tap on this group is ignored by
            // callAction.
            currentPos = controlModel.getId();
            addFragment(ControlListFragment.newInstance(BaseEvent.Screen.F_CONTROL, fragmentType, areaId, deviceId, controlModel));
        }
    }

    /**
     * Returns true when the area has exactly one type-10 device. It opens that device in a non-TV
     * ControlTVFragment only when the returned model's id is positive. In both cases true means no
     * list fragment is opened.
     */
    private boolean checkOpenControlRemote(final int fragmentType, final long areaId) {
        DLog.d(TAG, "checkOpenControlRemote - fragmentType=" + fragmentType);
        DeviceModelTemp temp = checkOpenControl(fragmentType, areaId, 10, 1002);
        boolean result = false;
        if (temp != null) {
            if (temp.getId() > 0) {
                openControlTV(temp, false);
            }

            result = true;
        }

        return result;
    }

    /**
     * Same as checkOpenControlRemote, but for the single type-8 device, which opens as a TV panel.
     */
    private boolean checkOpenControlTV(final int fragmentType, final long areaId) {
        DLog.d(TAG, "checkOpenControlTV - fragmentType=" + fragmentType);
        DeviceModelTemp temp = checkOpenControl(fragmentType, areaId, 8, 1001);
        boolean result = false;
        if (temp != null) {
            if (temp.getId() > 0) {
                openControlTV(temp, true);
            }

            result = true;
        }

        return result;
    }

    /**
     * Same pattern for the single type-9 device, which opens ControlAirFragment.
     */
    private boolean checkOpenControlAir(final int fragmentType, final long areaId) {
        DLog.d(TAG, "checkOpenControlAir - fragmentType=" + fragmentType);
        DeviceModelTemp temp = checkOpenControl(fragmentType, areaId, 9, 1003);
        boolean result = false;
        if (temp != null) {
            if (temp.getId() > 0) {
                openControlAir(temp);
            }

            result = true;
        }

        return result;
    }

    /**
     * Returns non-null only when fragmentType equals baseCheck and the area has exactly one device
     * of that type. If that panel is already open (currentPos equals baseCurrent), it returns a
     * model from the no-arg constructor instead of the device. Example: one type-9 device and
     * currentPos 2 gives the device, so the air panel opens. Two type-9 devices give null, so a
     * type-9 list fragment opens.
     */
    private DeviceModelTemp checkOpenControl(final int fragmentType, final long areaId, final int baseCheck, final int baseCurrent) {
        DLog.d(TAG, "checkOpenControl - fragmentType=" + fragmentType + " - baseCheck=" + baseCheck + " - baseCurrent=" + baseCurrent);
        DeviceModelTemp deviceModelTemp = null;
        if (fragmentType == baseCheck) {
            List<DeviceModel> temp = realm.where(DeviceModel.class)
                    .equalTo("areaId", areaId)
                    .equalTo("deviceTypeId", fragmentType)
                    .findAllSorted("id");

            if (temp != null && temp.size() == 1) {
                DLog.d(TAG, "currentPos=" + currentPos + " - baseCurrent=" + baseCurrent);
                if (currentPos == baseCurrent) {
                    deviceModelTemp = new DeviceModelTemp();
                } else {
                    deviceModelTemp = new DeviceModelTemp(temp.get(0));
                }
            }
        }

        return deviceModelTemp;
    }

    private void openControlAir() {
        // Used when restoring after a configuration change; it picks the area's first type-9
        // device.
        DeviceModel deviceModel = realm.where(DeviceModel.class)
                .equalTo("areaId", areaId)
                .equalTo("deviceTypeId", 9)
                .findFirst();
        openControlAir(new DeviceModelTemp(deviceModel));
    }

    private void openControlAir(final Object data) {
        DeviceModelTemp deviceModel = (DeviceModelTemp) data;
        // Events are filtered only by screen, so devices from other areas are ignored here.
        if (deviceModel.getAreaId() == areaId) {
            DLog.d(TAG, "openControlAir");
            currentPos = 1003;
            removeAllFragment();
            updateLayoutFragment(false);
            addFragment(ControlAirFragment.newInstance(BaseEvent.Screen.F_CONTROL, 9, deviceModel.getId()));
            updateLayoutIcon(true);
        }
    }

    private void openControlTV(final Object data, final boolean isTV) {
        DeviceModelTemp deviceModel = (DeviceModelTemp) data;
        if (deviceModel.getAreaId() == areaId) {
            DLog.d(TAG, "openControlTV");
            currentPos = isTV ? 1001 : 1002;
            removeAllFragment();
            // true makes updateLayoutFragment drop the BELOW and ABOVE rules. The TV panel is then
            // not held between the camera row and the bottom bar.
            updateLayoutFragment(true);
            // Type 8 for TV, or 10 for the remote device shown in the same panel.
            addFragment(ControlTVFragment.newInstance(BaseEvent.Screen.F_CONTROL, isTV ? 8 : 10, deviceModel.getId()));
            updateLayoutIcon(true);
        }
    }

    private void openControlTV(final boolean isTV) {
        // Used when restoring after a configuration change; it picks the area's first device of
        // type 8 or 10.
        DeviceModel deviceModel = realm.where(DeviceModel.class)
                .equalTo("areaId", areaId)
                .equalTo("deviceTypeId", isTV ? 8 : 10)
                .findFirst();
        openControlTV(new DeviceModelTemp(deviceModel), isTV);
    }

    private void callShortCut() {
        startActivity(ShortcutActivity.createIntent(mContext, areaId));
    }

    private void updateLayoutFragment(final boolean isTV) {
        // Applies only in portrait. In landscape the container keeps the placement from its
        // layout.
        if (!Utils.isLand(res)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child_fragment_container.getLayoutParams();
            if (isTV) {
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.removeRule(RelativeLayout.ABOVE);
            } else {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.llCamera);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.layoutBottom);
            }
        }
    }

    @Override
    public void onInside() {
        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.CONTROL, BaseEvent.EventType.CALL_SCROLL_VIEW_PAPER, false));
    }

    @Override
    public void onOutside() {
        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.CONTROL, BaseEvent.EventType.CALL_SCROLL_VIEW_PAPER, true));
    }
}
