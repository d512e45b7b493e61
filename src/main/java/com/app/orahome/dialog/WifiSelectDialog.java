/*
 * A dialog that scans for nearby Wi-Fi networks and lists them for selection. Construction binds
 * the views, starts the loading animation, gets the WifiManager (turning Wi-Fi on if it is off),
 * registers a receiver for scan results and starts a scan. A result broadcast fills arrayList and
 * refreshes the adapter only while isGetWifi is true, and clickUpdate sets that flag again before
 * rescanning. An open network is returned at once, while a secured one opens WifiPassDialog with
 * this dialog as its listener.
 */
package com.app.orahome.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.WifiSelectAdapter;
import com.app.orahome.base.BaseDialog;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.WifiModel;
import com.app.orahome.network.AccessPointState;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WifiSelectDialog extends BaseDialog implements BaseDialogListener {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.layout_nodata)
    View layout_nodata;

    @BindView(R.id.layoutRoot)
    View layoutRoot;

    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    private WifiManager wifi;
    private List<ScanResult> results;
    private int size = 0;
    /**
     * Gates getDataWifi. It starts true so the first broadcast is used, then is set false after
     * one fill, so later scan broadcasts do not append duplicate rows.
     */
    private boolean isGetWifi = true;
    private AnimationDrawable aniFrame;

    private WifiSelectAdapter selectWifiAdapter;

    /**
     * Each row is a single-entry map whose value under "key" is the network's WifiModel. The
     * adapter is given this same list instance.
     */
    private ArrayList<HashMap<String, WifiModel>> arrayList = new ArrayList<>();

    public WifiSelectDialog(Context context, EnumType enumType, BaseDialogListener listener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(listener);
        initView();
        listener.onBaseDialogListenerShow(enumType, this, null, 0, null);
    }

    public void initView() {
        setContentView(R.layout.layout_wifi_select);
        ButterKnife.bind(this);
        ivLoading.setBackgroundResource(R.drawable.progress_animation);
        aniFrame = (AnimationDrawable) ivLoading.getBackground();
        aniFrame.start();
        ivLoading.setVisibility(View.VISIBLE);
        // startScanWifi must run before initData because it assigns wifi, which initData uses to
        // start the scan.
        startScanWifi();
        // enter pass wifi
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes arrayList directly, the same list the adapter displays.
                if (arrayList.get(i).get("key").isPassword()) {
                    showWifiPass(arrayList.get(i).get("key"));
                } else {
                    // An open network needs no password, so it is returned straight away with its
                    // list position.
                    baseDialogListener.onBaseDialogListenerOk(enumType, null, i, arrayList.get(i).get("key"));
                    dismiss();
                }
            }
        });
        initData();
    }

    public void initData() {
        arrayList.clear();
        wifi.startScan();
    }

    @OnClick(R.id.btn_update)
    public void clickUpdate() {
        aniFrame.start();
        ivLoading.setVisibility(View.VISIBLE);
        isGetWifi = true;
        // Clearing and refreshing before the scan empties the list and shows the no-data view
        // while results are awaited.
        if (arrayList != null) {
            arrayList.clear();
            updateAdapter();
        }
        wifi.startScan();
    }

    private void updateAdapter() {
        if (selectWifiAdapter == null) {
            selectWifiAdapter = new WifiSelectAdapter(mContext, R.layout.item_layout_select_wifi, arrayList, this);
            listView.setAdapter(selectWifiAdapter);
        }
        // When no networks are listed, layout_nodata is shown instead of the list.
        if (selectWifiAdapter == null || selectWifiAdapter.getCount() <= 0) {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        listView.setClickable(false);
        selectWifiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType enumType, Dialog currentDialog, View view, int position, Object object) {
        if (enumType == EnumType.D_WIFI_PASS) {
            // While the password dialog is on top, this dialog's background is dimmed to alpha 127
            // of 255. onBaseDialogListenerCancel restores it to 255.
            layoutRoot.getBackground().setAlpha(127);
        }
    }

    @Override
    public void onBaseDialogListenerClick(EnumType enumType, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType enumType, View view, int position, Object[] objects) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType enumType, View view, int position, Object object) {
        if (enumType == EnumType.D_WIFI_PASS) {
            // Forwards the password dialog's WifiModel under this dialog's own enumType, so the
            // outer listener gets one result type whether or not a password was needed.
            baseDialogListener.onBaseDialogListenerOk(this.enumType, null, position, object);
            dismiss();
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType enumType, View view, int position, Object object) {
        if (enumType == EnumType.D_WIFI_PASS) {
            layoutRoot.getBackground().setAlpha(255);
        }
    }

    @Override
    public void dismiss() {
        // Unregisters the receiver registered in startScanWifi so scan broadcasts stop reaching
        // this dialog. Every close, including one after an OK, also reports cancel to the outer
        // listener.
        mContext.unregisterReceiver(wifiScanReceiver);
        baseDialogListener.onBaseDialogListenerCancel(enumType, null, 0, null);
        super.dismiss();
    }

    // Start scan available wifi
    private void startScanWifi() {
        DLog.d(TAG, "startScanWifi");
        wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (!wifi.isWifiEnabled()) {
            Utils.showToast(mContext, mContext.getString(R.string.error_msg_wifi_off));
            // The request to turn Wi-Fi on is made after the toast; scan results arrive later
            // through the receiver.
            wifi.setWifiEnabled(true);
        }
        // registerReceiver
        mContext.registerReceiver(wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    // Get list result is available and set value to listView
    private void getDataWifi() {
        if (isGetWifi) {
            DLog.d(TAG, "getDataWifi");
            try {
                for (ScanResult res : results) {
                    // calculateSignalLevel maps the RSSI in dBm onto 5 levels, 0 to 4. For
                    // example, a reading of -50 dBm gives level 4.
                    int level = WifiManager.calculateSignalLevel(res.level, 5);
                    HashMap<String, WifiModel> item = new HashMap<>();
                    item.put("key", new WifiModel(String.valueOf(res.SSID), checkIsPassword(res), level));
                    DLog.d(TAG, item.toString() + " - capabilities=" + res.capabilities);
                    arrayList.add(item);
                }
                selectWifiAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            } finally {
                // finally clears the gate even when building the list throws, so later broadcasts
                // add nothing until clickUpdate reopens it.
                isGetWifi = false;
            }

            // updateAdapter creates the adapter on first use and switches between the list and the
            // no-data view.
            updateAdapter();
            aniFrame.stop();
            ivLoading.setVisibility(View.GONE);
        }
    }

    // Check wifi has password or not
    private boolean checkIsPassword(ScanResult res) {
        // Any security type other than open counts as password-protected.
        if (AccessPointState.getScanResultSecurity(res) != "Open") {
            return true;
        }
        return false;
    }

    private void showWifiPass(WifiModel wifiModel) {
        // Passing this dialog as the listener sends the password dialog's show, OK and cancel
        // callbacks back to the overrides above.
        WifiPassDialog wifiPassDialog = new WifiPassDialog(mContext, EnumType.D_WIFI_PASS, wifiModel, this);
        wifiPassDialog.show();
    }

    private BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Results are read on every broadcast, but getDataWifi uses them only while the gate
            // is open.
            results = wifi.getScanResults();
            getDataWifi();
        }
    };
}
