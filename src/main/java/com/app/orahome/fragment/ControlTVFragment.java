/*
 * Shows a TV remote layout for one stored device and turns each button press into an event on the
 * application's event bus. newInstance puts the screen, fragment type and device id into the
 * arguments. onCreateView inflates a fixed layout into a FrameLayout, then initView binds the
 * clicks, reads those arguments back and loads the device from Realm. Each button maps its id to a
 * three-digit code string, which is posted as a CALL_SOCKET_FROM_F SuccessEvent together with the
 * loaded device. The lifecycle and event hooks from BaseFragment are empty here.
 */
package com.app.orahome.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseFragment;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

public class ControlTVFragment extends BaseFragment {

    private BaseEvent.Screen screen;
    private int fragmentType;
    private long deviceId;
    private DeviceModel deviceModel = null;

    /**
     * The keys written here must match the ones initView reads. putSerializable requires that
     * BaseEvent.Screen is Serializable.
     */
    public static final ControlTVFragment newInstance(BaseEvent.Screen screen, int fragmentType, long deviceId){
        ControlTVFragment f = new ControlTVFragment();
        Bundle bdl = new Bundle();

        bdl.putSerializable("key_f_screen", screen);
        bdl.putInt("key_f_type", fragmentType);
        bdl.putLong("key_device_id", deviceId);

        f.setArguments(bdl);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain FrameLayout acts as the fixed container, and the real layout is inflated into it
        // by populateViewForOrientation.
        final FrameLayout frameLayout = new FrameLayout(getActivity());

        populateViewForOrientation(inflater, frameLayout);
        return frameLayout;
    }

    public void initView(View v) {
        ButterKnife.bind(this, v);

        // When the fragment has no arguments, the fields keep their defaults: screen is null,
        // fragmentType is 0 and deviceId is 0.
        if(getArguments() != null){
            // get returns an Object, so the value is cast back to the type that newInstance
            // stored.
            screen = (BaseEvent.Screen) getArguments().get("key_f_screen");
            fragmentType = getArguments().getInt("key_f_type", 0);
            deviceId = getArguments().getLong("key_device_id", 0);
        }

        DLog.d(TAG, "fragmentType=" + fragmentType + " - deviceId=" + deviceId);

        // This must run after deviceId is read, otherwise the query would use the field's previous
        // value.
        initData();
    }

    public void initData() {
        // This finds the first DeviceModel whose id equals deviceId. findFirst gives null when no
        // row matches, and that null is what clickListener later passes into DeviceModelTemp.
        deviceModel = realm.where(DeviceModel.class).equalTo("id", deviceId).findFirst();
    }

    /**
     * The BaseFragment hooks from here down to setIUserVisibleHint take no action in this
     * fragment.
     */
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
    public void onIConfigurationChanged(Configuration newConfig) {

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
    public void onErrorEvent(ErrorEvent event) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {

    }

    @Override
    public void setIUserVisibleHint(boolean isVisibleToUser) {

    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // The container is emptied first, so inflating again into the same FrameLayout replaces
        // the old content instead of stacking a second copy. The layout is the same one every
        // time, whatever the orientation.
        viewGroup.removeAllViewsInLayout();
        // Because a non-null root is passed, inflate attaches the layout to viewGroup and returns
        // viewGroup itself. subview is therefore the FrameLayout, and binding searches inside it.
        View subview = inflater.inflate(R.layout.layout_control_layout_05, viewGroup);
        initView(subview);
    }

    /**
     * Binding a click listener makes the root view clickable, so taps on it are consumed here and
     * do nothing further.
     */
    @OnClick(R.id.layoutRoot)
    public void onClickLayoutRoot(){

    }

    @OnClick({
            R.id.ivPower,
            R.id.ivSource,
            R.id.ivMute,
            R.id.ivNum1,
            R.id.ivNum2,
            R.id.ivNum3,
            R.id.ivNum4,
            R.id.ivNum5,
            R.id.ivNum6,
            R.id.ivNum7,
            R.id.ivNum8,
            R.id.ivNum9,
            R.id.ivMenu,
            R.id.ivNum0,
            R.id.ivExit,
            R.id.ivUp,
            R.id.ivLeft,
            R.id.ivOk,
            R.id.ivRight,
            R.id.ivDown,
            R.id.ivAddV,
            R.id.ivSubV,
            R.id.ivSubP,
            R.id.ivAddP,
            R.id.ivAddFive,
            R.id.ivSubFive
    })
    public void clickListener(View v){

        // If the id matches no case, the code stays empty and is still posted below.
        String dataTemp = "";

        // Map each remote button to the command code sent to the device
        switch (v.getId()){
            case R.id.ivPower:
                dataTemp = "002";
                break;
            case R.id.ivSource:
                dataTemp = "038";
                break;
            case R.id.ivMute:
                dataTemp = "033";
                break;
            // For example, a tap on ivNum1 gives "040". Digits 1 through 9 map to "040" through
            // "048", and ivNum0 maps to "039".
            case R.id.ivNum1:
                dataTemp = "040";
                break;
            case R.id.ivNum2:
                dataTemp = "041";
                break;
            case R.id.ivNum3:
                dataTemp = "042";
                break;
            case R.id.ivNum4:
                dataTemp = "043";
                break;
            case R.id.ivNum5:
                dataTemp = "044";
                break;
            case R.id.ivNum6:
                dataTemp = "045";
                break;
            case R.id.ivNum7:
                dataTemp = "046";
                break;
            case R.id.ivNum8:
                dataTemp = "047";
                break;
            case R.id.ivNum9:
                dataTemp = "048";
                break;
            case R.id.ivMenu:
                dataTemp = "054";
                break;
            case R.id.ivNum0:
                dataTemp = "039";
                break;
            case R.id.ivExit:
                dataTemp = "055";
                break;
            case R.id.ivUp:
                dataTemp = "049";
                break;
            case R.id.ivLeft:
                dataTemp = "051";
                break;
            case R.id.ivOk:
                dataTemp = "053";
                break;
            case R.id.ivRight:
                dataTemp = "052";
                break;
            case R.id.ivDown:
                dataTemp = "050";
                break;
            case R.id.ivAddV:
                dataTemp = "034";
                break;
            case R.id.ivSubV:
                dataTemp = "035";
                break;
            case R.id.ivSubP:
                dataTemp = "037";
                break;
            case R.id.ivAddP:
                dataTemp = "036";
                break;
            case R.id.ivAddFive:
                dataTemp = "058";
                break;
            case R.id.ivSubFive:
                dataTemp = "059";
                break;
            // No case applies to any id outside the @OnClick list, since only those views reach
            // this handler.
            default:

                break;
        }

        // Every handled tap ends in exactly one event. It carries the screen read from the
        // arguments, the deviceModel loaded in initData and the chosen code.
        mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_SOCKET_FROM_F,
                new DeviceModelTemp(deviceModel, dataTemp)));
    }
}
