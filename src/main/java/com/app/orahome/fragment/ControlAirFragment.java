/*
 * Shows and edits the power state and temperature of one device stored in Realm, then saves and
 * announces the change once the user stops tapping. onCreateView inflates the layout into a fresh
 * FrameLayout and calls initView. initView binds the views, builds a Handler that redraws the
 * label, and calls initData to read the arguments and load the DeviceModel by id. Button taps
 * change isOff or valTemperature, redraw the label and restart a one-second tick timer. After two
 * quiet ticks the timer writes both values in a Realm transaction and posts a SuccessEvent;
 * onIStop cancels the timer.
 */
package com.app.orahome.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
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

import io.realm.Realm;

public class ControlAirFragment extends BaseFragment {

    @BindView(R.id.tvTemperature)
    TextView tvTemperature;

    private BaseEvent.Screen screen;
    private int fragmentType;
    private  long deviceId;
    private DeviceModel deviceModel;
    private int valTemperature = 18;

    private Handler handler;
    private boolean isOff = false;

    /**
     * Stores screen, type and device id in the arguments bundle; initData reads them back under
     * these same keys, so the keys must match.
     */
    public static final ControlAirFragment newInstance(BaseEvent.Screen screen, int type, long deviceId) {
        ControlAirFragment fragment = new ControlAirFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_f_screen", screen);
        bundle.putInt("key_f_type", type);
        bundle.putLong("key_device_id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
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
    public void setIUserVisibleHint(boolean isVisibleToUser) {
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
        // Removes any pending tick and clears isStart, so a run that is already queued returns
        // without saving.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(updateTime);
        }
        isStart = false;
    }

    @Override
    public void onIDestroy() {
    }

    @Override
    public void onErrorEvent(ErrorEvent errorEvent) {
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
    }

    @Override
    public void onIConfigurationChanged(Configuration configuration) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A FrameLayout container lets populateViewForOrientation clear and re-inflate the content
        // without replacing the fragment's root view.
        FrameLayout viewGroup = new FrameLayout(getActivity());
        populateViewForOrientation(inflater, viewGroup);
        return viewGroup;
    }

    private void populateViewForOrientation(LayoutInflater inflater,
                                            ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        // With a root given, inflate attaches the layout to viewGroup and returns viewGroup, so
        // the views are bound by searching inside the container.
        View subview = inflater.inflate(R.layout.layout_control_layout_04, viewGroup);

        initView(subview);
    }

    @OnClick(R.id.layoutRoot)
    public void onClickLayoutRoot() {
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        DLog.d(TAG, "fragmentType=" + fragmentType + " - deviceId=" + deviceId);
        // The handler runs on the thread that calls initView and redraws the label from isOff and
        // valTemperature; the message content is ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (!isOff) {
                    tvTemperature.setText(String.valueOf(valTemperature) + "°C");
                } else {
                    tvTemperature.setText(res.getString(R.string.power_off_upper));
                }
                return false;
            }
        });

        initData();
    }

    public void initData() {
        // Without arguments, deviceId stays 0 and the query looks up id 0.
        if (getArguments() != null) {
            screen = (BaseEvent.Screen) getArguments().get("key_f_screen");
            fragmentType = getArguments().getInt("key_f_type", 0);
            deviceId = getArguments().getLong("key_device_id", 0);
        }
        deviceModel = realm.where(DeviceModel.class).equalTo("id", deviceId).findFirst();

        // A status of 0 means off and any other value means on; saving writes 0 or 1 back.
        isOff = deviceModel.getStatus() == 0;
        // Only the lower bound applies on load: a stored 12 shows as 18, and 25 shows as 25.
        valTemperature = deviceModel.getVal() < 18 ? 18 : deviceModel.getVal();
        handler.sendEmptyMessage(0);
    }


    @OnClick({R.id.ivOn, R.id.ivOff, R.id.ivUp, R.id.ivDown})
    public void clickListener(View v) {
        // On and off always redraw and restart the timer; up and down do nothing while the device
        // is off.
        switch (v.getId()) {
            case R.id.ivOn:
                isOff = false;
                handler.sendEmptyMessage(0);
                startTimerHandler();
                break;
            case R.id.ivOff:
                isOff = true;
                handler.sendEmptyMessage(0);
                startTimerHandler();
                break;
            case R.id.ivUp:
                if (!isOff) {
                    // At 32 a tap gives 33, which is clamped back to 32, but the timer still
                    // restarts.
                    valTemperature++;
                    if (valTemperature > 32) {
                        valTemperature = 32;
                    }

                    handler.sendEmptyMessage(0);
                    startTimerHandler();
                }
                break;
            case R.id.ivDown:
                if (!isOff) {
                    valTemperature--;
                    if (valTemperature < 18) {
                        valTemperature = 18;
                    }
                    handler.sendEmptyMessage(0);
                    startTimerHandler();
                }
                break;
        }
    }

    /*  delay 2s*/
    private Handler timeHandler = new Handler();
    /**
     * Counts one-second ticks since the last tap; isStart is true while updateTime is scheduled
     * and not yet saved.
     */
    private int tickCount = 0;
    private boolean isStart = false;

    private Runnable updateTime = new Runnable() {
        public void run() {
            // After a save or onIStop, a run that is still queued ends here without posting itself
            // again.
            if (!isStart) {
                timeHandler.removeCallbacks(this);
                return;
            }

            DLog.d(TAG, "currentTimeMillis=" + tickCount);
            // The next run is posted before the count is checked, so the run that follows a save
            // exits through the isStart check.
            timeHandler.postDelayed(this, 1000);
            tickCount++;
            // Trace: a tap at 0 ms runs the timer at 100 ms (tick 1) and at 1100 ms (tick 2,
            // save), so the save lands about 1.1 s after the last tap.
            if (tickCount >= 2) {
                // save the chosen state and send it to the device
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // The managed deviceModel is changed inside executeTransaction because
                        // Realm allows writes to managed objects only within a write transaction.
                        deviceModel.setStatus(isOff ? 0 : 1);
                        deviceModel.setVal(valTemperature);
                        mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_SOCKET_FROM_F, new DeviceModelTemp(deviceModel)));
                    }
                });

                isStart = false;
            }

        }

    };

    private void startTimerHandler() {
        // A tap while the timer is running only resets tickCount, which pushes the save back;
        // otherwise the first run is posted after 100 ms.
        if (isStart) {
            tickCount = 0;
        } else {
            isStart = true;
            timeHandler.removeCallbacks(updateTime);
            tickCount = 0;
            timeHandler.postDelayed(updateTime, 100);
        }
    }


}
