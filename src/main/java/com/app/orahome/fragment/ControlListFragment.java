/*
 * Shows a list of devices or shortcuts for one area, chosen by the fragment type given to
 * newInstance. onCreateView inflates the layout into a FrameLayout, binds the views, reads the
 * arguments, queries Realm for matching DeviceModel or ShortcutModel rows and installs the
 * matching adapter, switching between the list and the no-data view. Adapter clicks come back
 * through onBaseDialogListenerClick. Device changes are written in a Realm transaction and posted
 * on the application event bus, while shortcut clicks fill SmartHomeApplication's static lists and
 * start SmartHomeService. onIStop sets a flag that onIResume uses to refresh the shortcut list.
 */
package com.app.orahome.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.adapter.Control01Adapter;
import com.app.orahome.adapter.Control02Adapter;
import com.app.orahome.adapter.Control03Adapter;
import com.app.orahome.adapter.Control04Adapter;
import com.app.orahome.adapter.Control06Adapter;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseFragment;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.ConfirmDialog;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.ControlModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.network.SmartHomeService;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.List;

public class ControlListFragment extends BaseFragment implements BaseDialogListener {

    //Local variables
    private ControlModel controlModel;
    /**
     * Passed back as the screen of every SuccessEvent this fragment posts.
     */
    private BaseEvent.Screen screen = null;
    /**
     * Chooses the query and adapter in initDeviceModel; a value outside its cases loads nothing
     * and sets no adapter.
     */
    private int fragmentType = 0;
    private long areaId = 0;
    /**
     * Matched exactly only for fragment types 1, 7, 8, 9 and 10; the other types filter on fixed
     * deviceTypeId ranges.
     */
    private long deviceType = 0;
    /**
     * Set by onIStop and cleared by updateAllAdapter, but only once control06Adapter exists.
     */
    private boolean isUpdate = false;
    private List<DeviceModel> deviceModels;
    private List<ShortcutModel> shortcutModels;
    //adapter
    private Control01Adapter control01Adapter;
    /**
     * initDeviceModel creates only the adapter that matches fragmentType, so the others stay null.
     */
    private Control02Adapter control02Adapter;
    private Control03Adapter control03Adapter;
    private Control04Adapter control04Adapter;
    private Control06Adapter control06Adapter;

    //Binding view
    @BindView(R.id.layoutRoot)
    View layoutRoot;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.layout_nodata)
    View layout_nodata;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The keys written here are the ones initView reads back. initData dereferences controlModel,
     * so a non-null model is needed.
     */
    public static final ControlListFragment newInstance(BaseEvent.Screen screen, int fragmentType, long areaId, long deviceType, ControlModel controlModel) {
        ControlListFragment f = new ControlListFragment();
        Bundle bdl = new Bundle();
        bdl.putSerializable("key_f_screen", screen);
        bdl.putInt("key_f_type", fragmentType);
        bdl.putLong("key_area_id", areaId);
        bdl.putLong("key_device_type", deviceType);
        bdl.putParcelable("key_data", controlModel);
        f.setArguments(bdl);
        return (f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The FrameLayout is the returned root; populateViewForOrientation clears it and inflates
        // the real layout into it.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        populateViewForOrientation(inflater, frameLayout);
        return frameLayout;
    }

    public void initView(View v) {
        ButterKnife.bind(this, v);
        // Without arguments the type, area and device type stay 0.
        if (getArguments() != null) {
            screen = (BaseEvent.Screen) getArguments().get("key_f_screen");
            fragmentType = getArguments().getInt("key_f_type", 0);
            areaId = getArguments().getLong("key_area_id", 0);
            deviceType = getArguments().getLong("key_device_type", 0);
            controlModel = getArguments().getParcelable("key_data");
        }
        DLog.d(TAG, "fragmentType=" + fragmentType + " - areaId=" + areaId + " - deviceType=" + deviceType);
        //get data
        initData();
    }

    /**
     * Runs on resume after a stop, and only for the shortcut list, because control06Adapter exists
     * only for type 101. The shortcut query is repeated only when the current list is null or
     * empty; a non-empty list is reused. updateAdapter06 then resets the list/no-data visibility
     * and notifies the adapter.
     */
    private void updateAllAdapter() {
        if (isUpdate) {
            if (null != control06Adapter) {
                isUpdate = false;
                DLog.d(TAG, "updateAllAdapter");
                if (null == shortcutModels || (null != shortcutModels && shortcutModels.size() <= 0)) {
                    shortcutModels = realm.where(ShortcutModel.class).equalTo("areaId", areaId).findAllSorted("id");
                }
                updateAdapter06();
            }
        }
    }

    public void initData() {
        // The list itself is not clickable; row actions arrive through the adapters' callbacks to
        // this fragment.
        listView.setClickable(false);
        ivAvatar.setImageResource(controlModel.getImage());
        tvTitle.setText(controlModel.getTitle());

        //init device model
        initDeviceModel();
    }

    /**
     * Realm's between is inclusive. For example, type 2 in area 5 loads area-5 rows with
     * deviceTypeId 2 or 3 into Control03Adapter, and type 6 loads deviceTypeId 4 to 6 into
     * Control02Adapter. Every device query is sorted by id.
     */
    private void initDeviceModel() {
        switch (fragmentType) {
            case 1:
            case 7:
                deviceModels = realm.where(DeviceModel.class)
                        .equalTo("areaId", areaId)
                        .equalTo("deviceTypeId", deviceType)
                        .findAllSorted("id");
                updateAdapter01();
                break;
            case 2:
                deviceModels = realm.where(DeviceModel.class)
                        .equalTo("areaId", areaId)
                        .between("deviceTypeId", 2, 3)
                        .findAllSorted("id");
                updateAdapter03();
                break;
            case 6:
                deviceModels = realm.where(DeviceModel.class)
                        .equalTo("areaId", areaId)
                        .between("deviceTypeId", 4, 6)
                        .findAllSorted("id");
                updateAdapter02();
                break;
            case 8:
            case 9:
            case 10:
                deviceModels = realm.where(DeviceModel.class)
                        .equalTo("areaId", areaId)
                        .equalTo("deviceTypeId", deviceType)
                        .findAllSorted("id");
                updateAdapter04();
                break;
            case 101:
                shortcutModels = realm.where(ShortcutModel.class).equalTo("areaId", areaId).findAllSorted("id");
                updateAdapter06();
                break;
        }
    }

    /**
     * The adapter is created once, around the current deviceModels list. On each call the list is
     * shown if the adapter has at least one row; otherwise the no-data view is shown.
     */
    private void updateAdapter01() {
        DLog.d(TAG, "updateAdapter01");
        if (control01Adapter == null) {
            control01Adapter = new Control01Adapter(mContext, R.layout.layout_control_layout_01, deviceModels, this);
            listView.setAdapter(control01Adapter);
        }
        if (control01Adapter != null && control01Adapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        control01Adapter.notifyDataSetChanged();
    }

    private void updateAdapter02() {
        DLog.d(TAG, "updateAdapter02");
        if (control02Adapter == null) {
            control02Adapter = new Control02Adapter(mContext, R.layout.layout_control_layout_02, deviceModels, this);
            listView.setAdapter(control02Adapter);
        }
        if (control02Adapter != null && control02Adapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        control02Adapter.notifyDataSetChanged();
    }

    private void updateAdapter03() {
        DLog.d(TAG, "updateAdapter03");
        if (control03Adapter == null) {
            control03Adapter = new Control03Adapter(mContext, R.layout.layout_control_layout_03, deviceModels, this);
            listView.setAdapter(control03Adapter);
        }
        if (control03Adapter != null && control03Adapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        control03Adapter.notifyDataSetChanged();
    }

    /**
     * For types 8, 9 and 10. When exactly one device matches, no list is built and a control event
     * is posted instead: type 9 gives CALL_CONTROL_AIR, type 8 gives CALL_CONTROL_TV and type 10
     * gives CALL_CONTROL_SOURCE.
     */
    private void updateAdapter04() {
        DLog.d(TAG, "updateAdapter04");
        // a single device opens its control screen directly
        if (null != deviceModels && deviceModels.size() == 1) {
            mApplication.getEventBus().post(new SuccessEvent(screen, fragmentType == 9
                    ? BaseEvent.EventType.CALL_CONTROL_AIR : fragmentType == 8
                    ? BaseEvent.EventType.CALL_CONTROL_TV : BaseEvent.EventType.CALL_CONTROL_SOURCE,
                    new DeviceModelTemp(deviceModels.get(0))));
        } else {
            if (control04Adapter == null) {
                control04Adapter = new Control04Adapter(mContext, R.layout.item_layout_control_04, deviceModels, this);
                listView.setAdapter(control04Adapter);
            }
            if (control04Adapter != null && control04Adapter.getCount() > 0) {
                layout_nodata.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                layout_nodata.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            control04Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like updateAdapter01, but over shortcutModels, for type 101.
     */
    private void updateAdapter06() {
        DLog.d(TAG, "updateAdapter06");
        if (control06Adapter == null) {
            control06Adapter = new Control06Adapter(mContext, R.layout.layout_control_layout_06, shortcutModels, this);
            listView.setAdapter(control06Adapter);
        }
        if (control06Adapter != null && control06Adapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        control06Adapter.notifyDataSetChanged();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType type, Dialog currentDialog, View v, int position, Object data) {

    }

    /**
     * Reached when ConfirmDialog, opened by openConfirmAdapter_2 with type D_CONFIRM, is
     * confirmed. data is the DeviceModel given to the dialog, and position is stored as its
     * status, as in handleAdapter_1.
     */
    @Override
    public void onBaseDialogListenerOk(EnumType type, View v, int position, Object data) {
        switch (type) {
            case D_CONFIRM:
                final DeviceModel deviceModel = (DeviceModel) data;
                // Realm-managed objects can only be changed inside a transaction; the event
                // carries a DeviceModelTemp built from the updated row.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        deviceModel.setStatus(position);
                        mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_SOCKET_FROM_F, new DeviceModelTemp(deviceModel)));
                    }
                });
                break;
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType type, View v, int position, Object data) {

    }

    /**
     * Routes row actions from each adapter by its EnumType; other types are ignored.
     */
    @Override
    public void onBaseDialogListenerClick(EnumType type, View v, int position, Object data) {
        switch (type) {
            case ADAPTER_1:
                handleAdapter_1(data, position);
                break;
            case ADAPTER_2:
                handleAdapter_2(data, position);
                break;
            case ADAPTER_3:
                handleAdapter_3(data, position);
                break;
            case ADAPTER_4:
                handleAdapter_4(data);
                break;
            case ADAPTER_6:
                handleAdapter_6(data);
                break;
        }
    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType type, View v, int position, Object[] data) {

    }

    @Override
    public void onIAttach(Context context) {

    }

    @Override
    public void onIDetach() {

    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onIStart() {

    }

    @Override
    public void onIResume() {
        // Together with onIStop, this refreshes the shortcut list when the fragment returns after
        // being stopped.
        updateAllAdapter();
    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {
        //need update all adapter open
        isUpdate = true;
    }

    @Override
    public void onIDestroy() {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {

    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void setIUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * inflate with a parent attaches the layout and returns the parent, so initView binds against
     * the FrameLayout and finds the ids inside it.
     */
    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        View subview = inflater.inflate(R.layout.layout_control_listview, viewGroup);
        //init view
        this.initView(subview);
    }

    @Override
    public void onErrorEvent(ErrorEvent event) {

    }

    @OnClick(R.id.layoutRoot)
    public void onClickLayoutRoot() {
        // consumes clicks so they do not reach the views below
    }

    /**
     * The adapter's position value becomes the device status unchanged, and the change is posted
     * as CALL_SOCKET_FROM_F.
     */
    private void handleAdapter_1(Object data, final int position) {
        DLog.d(TAG, "handleAdapter_1");
        final DeviceModel deviceModel = (DeviceModel) data;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deviceModel.setStatus(position);
                mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_SOCKET_FROM_F, new DeviceModelTemp(deviceModel)));
            }
        });

    }

    /**
     * Devices of type 5 or 6 need a confirmation first. Any other device from the type-6 list,
     * such as deviceTypeId 4, is updated and posted at once.
     */
    private void handleAdapter_2(Object data, int position) {
        DLog.d(TAG, "handleAdapter_2");
        final DeviceModel deviceModel = (DeviceModel) data;
        if (deviceModel.getDeviceTypeId() == 5
                || deviceModel.getDeviceTypeId() == 6) {
            openConfirmAdapter_2(position, deviceModel);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deviceModel.setStatus(position);
                    mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_SOCKET_FROM_F, new DeviceModelTemp(deviceModel)));
                }
            });
        }
    }

    /**
     * Position 1 shows the open message, 2 the stop message, and any other value the close
     * message. Confirming calls onBaseDialogListenerOk with the same device.
     */
    private void openConfirmAdapter_2(int position, Object data) {
        int messageid = position == 1 ? R.string.msg_confirm_window_status_open
                : (position == 2 ? R.string.msg_confirm_window_status_stop
                : R.string.msg_confirm_window_status_close);
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, EnumType.D_CONFIRM, position, messageid, data, this);
        confirmDialog.show();
    }

    /**
     * position sets the level, and status is derived from it: position 0 gives val 0 and status 0,
     * and position 3 gives val 3 and status 1.
     */
    private void handleAdapter_3(Object data, final int position) {
        DLog.d(TAG, "handleAdapter_3");
        final DeviceModel deviceModel = (DeviceModel) data;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deviceModel.setVal(position);
                deviceModel.setStatus(position > 0 ? 1 : 0);
                mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_SOCKET_FROM_F, new DeviceModelTemp(deviceModel)));
            }
        });
    }

    /**
     * Uses the same type-to-event mapping as the single-device case in updateAdapter04.
     */
    private void handleAdapter_4(Object data) {
        DeviceModel deviceModel = (DeviceModel) data;
        mApplication.getEventBus().post(new SuccessEvent(screen, fragmentType == 9
                ? BaseEvent.EventType.CALL_CONTROL_AIR : fragmentType == 8 ?
                BaseEvent.EventType.CALL_CONTROL_TV : BaseEvent.EventType.CALL_CONTROL_SOURCE, new DeviceModelTemp(deviceModel)));
    }

    /**
     * If the service is already running, only a toast is shown and the static lists are left
     * untouched.
     */
    private void handleAdapter_6(Object data) {
        ShortcutModel shortcutModel = (ShortcutModel) data;
        DLog.d(TAG, shortcutModel.toString());

        if (Utils.isMyServiceRunning(mContext)) {
            Utils.showToast(mContext, mContext.getString(R.string.msg_service_is_running));
            return;
        }

        Utils.showToast(mContext, mContext.getString(R.string.msg_service_start, shortcutModel.getTitle()));
        //clear device in swap area
        SmartHomeApplication.deviceModels.clear();
        SmartHomeApplication.areaModels.clear();
        SmartHomeApplication.hubModels.clear();

        // get list shortcut device
        List<ShortcutDeviceModel> shortcutDeviceModels = realm.where(ShortcutDeviceModel.class)
                .equalTo("shortcutId", shortcutModel.getId()).findAllSorted("id");
        // Only the devices of this shortcut are copied, but all areas and hubs are copied below.
        for (ShortcutDeviceModel shortcutDevice : shortcutDeviceModels) {
            SmartHomeApplication.deviceModels.add(new DeviceModelTemp(shortcutDevice));
        }
        DLog.d(TAG, SmartHomeApplication.deviceModels.toString());
        // Areas and hubs are loaded unsorted, across every area, not only this fragment's areaId.
        final List<AreaModel> areaModels = realm.where(AreaModel.class).findAll();
        for (AreaModel areaModel : areaModels) {
            SmartHomeApplication.areaModels.add(new AreaModelTemp(areaModel));
        }
        final List<HubModel> hubModels = realm.where(HubModel.class).findAll();
        for (HubModel hubModel : hubModels) {
            SmartHomeApplication.hubModels.add(new HubModelTemp(hubModel));
        }
        DLog.d(TAG, SmartHomeApplication.areaModels.toString());
        //Start service
        Intent serviceIntent = new Intent(mContext, SmartHomeService.class);
        // The service is started with a plain intent; the shortcut is passed only through the
        // static lists filled above.
        mContext.startService(serviceIntent);
    }
}
