/*
 * Sends each stored device state to its hub over a plain TCP socket, one device at a time. The
 * no-argument constructor takes the device, area and hub lists from static fields of
 * SmartHomeApplication. onHandleIntent walks the devices in order, waits each device's timer, then
 * starts an AsyncTask_Api with this service as listener; callApi, the listener method, resolves
 * the device's area and hub and sends one bracketed text line. The flags isSuccess and
 * countSuccess link that loop to callApi. onDestroy empties the shared static lists.
 */
package com.app.orahome.network;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;

public class SmartHomeService extends IntentService implements AsyncTask_ApiListener {

    private final String TAG = "SmartHomeService";
    /**
     * Volatile because callApi updates both fields while the loop in onHandleIntent polls them;
     * true means no send is pending.
     */
    private volatile boolean isSuccess;
    private volatile int countSuccess;
    /**
     * These are the same list objects as the static ones in SmartHomeApplication, so clearing
     * those in onDestroy empties these too.
     */
    private List<DeviceModelTemp> deviceModels;
    private List<AreaModelTemp> areaModels;
    private List<HubModelTemp> hubModels;

    public SmartHomeService(String name) {
        super(name);
        countSuccess = 0;
        isSuccess = true;
    }

    public SmartHomeService() {
        this(SmartHomeService.class.getName());
        // Only this constructor fills the lists; with the named constructor they stay null and
        // onHandleIntent ends in its catch at the first size call.
        deviceModels = SmartHomeApplication.deviceModels;
        areaModels = SmartHomeApplication.areaModels;
        hubModels = SmartHomeApplication.hubModels;
        countSuccess = 0;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            DLog.d(TAG, "start onHandleIntent");
            DLog.d(TAG, "deviceModels.size()=" + deviceModels.size());
            // isSuccess acts as a handshake. It is cleared before each send and set again in the
            // finally of callApi, which also advances countSuccess. So only one device
            // is in flight at a time. The loop ends once every device has been attempted, failures
            // included.
            while (countSuccess < deviceModels.size()) {
                // While a send is pending this is false and the loop polls again at once without
                // pausing.
                if (isSuccess) {
                    isSuccess = false;
                    DLog.d(TAG, "countSuccess=" + countSuccess);
                    try {
                        // Waits the device's timer in seconds, or one second when it is zero or
                        // negative; a timer of 3 gives 3000 ms.
                        Thread.sleep(deviceModels.get(countSuccess).getTimer() <= 0 ? 1000L : deviceModels.get(countSuccess).getTimer() * 1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    callAsynTask();
                }
            }
            DLog.d(TAG, "stop onHandleIntent");
        } catch (Exception e) {
            // Any exception here ends the whole run, and devices not yet reached are not sent.
            DLog.d(TAG, e.getMessage());
        }
    }

    /**
     * Linear search by id; returns null when none matches, and callApi then throws at getHubId and
     * skips the device.
     */
    private AreaModelTemp getById(long areId) {
        for (AreaModelTemp areaModel : areaModels) {
            if (areaModel.getId() == areId) {
                return areaModel;
            }
        }
        return null;
    }

    /**
     * Same search over hubModels; a null result makes callSocketSendData throw before connecting,
     * and callApi's catch takes it.
     */
    private HubModelTemp getHubById(long hubId) {
        for (HubModelTemp hubModel : hubModels) {
            if (hubModel.getId() == hubId) {
                return hubModel;
            }
        }
        return null;
    }

    /**
     * Sends the device's line to its hub and reads one reply line; failures only show a toast and
     * are not returned, so callApi cannot tell success from failure.
     */
    private void callSocketSendData(Context mContext, final AreaModelTemp areaModel, final HubModelTemp hubModel, DeviceModelTemp deviceModel) {
        DLog.d(TAG, "isSocketOffline");
        DLog.d(TAG, deviceModel.toString());
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        final String SSIDWIFI = wInfo.getSSID();

        // Use the hub's local IP when on the hub's own Wi-Fi, otherwise its public domain
        String domain;
        // Android reports the SSID wrapped in double quotes, so they are stripped before a
        // case-insensitive compare; "HomeNet" matches a hub wifiName of homenet and selects the
        // static IP.
        if (Utils.isEmpty(SSIDWIFI) || Utils.isEmpty(hubModel.getWifiName())
                || !SSIDWIFI.replace("\"", "").equalsIgnoreCase(hubModel.getWifiName())) {
            domain = hubModel.getDomain();
        } else {
            DLog.d(TAG, SSIDWIFI + " = " + hubModel.getWifiName());
            domain = hubModel.getStaticIp();
        }
        DLog.d(TAG, "domain=" + domain);

        convertDataFromDeviceModel(deviceModel);
        try (Socket socket = new Socket()) {
            // Connect and read each wait at most 5000 ms; either timeout throws
            // SocketTimeoutException and shows the timeout toast.
            socket.connect(new InetSocketAddress(domain, Utils.parserInt(hubModel.getPort())), 5000);
            socket.setSoTimeout(5000);
            PrintWriter pw = new PrintWriter(socket.getOutputStream());
            pw.println(convertDataFromDeviceModel(deviceModel));
            pw.flush();
            final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            final String response = in.readLine();
            DLog.d(TAG, "response=" + response);
            // Only a first reply line equal to ok, ignoring case, counts as accepted; an empty
            // reply or any other text shows the failure toast.
            if (Utils.isEmpty(response) || !response.toLowerCase().equalsIgnoreCase("ok")) {
                Utils.showToast(mContext, R.string.error_msg_connect_hub_failed);
            }
            socket.close();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Utils.showToast(mContext, R.string.error_msg_connect_hub_timeout);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(mContext, R.string.error_msg_connect_hub_failed);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DLog.d(TAG, "Service stopped!");
        // Clearing the static lists also empties the lists this service held, so a later run sees
        // no devices unless they are refilled.
        if (SmartHomeApplication.areaModels != null) {
            SmartHomeApplication.areaModels.clear();
        }
        if (SmartHomeApplication.deviceModels != null) {
            SmartHomeApplication.deviceModels.clear();
        }
        if (SmartHomeApplication.hubModels != null) {
            SmartHomeApplication.hubModels.clear();
        }
    }

    private void callAsynTask() {
        // Passes this service as listener with search type -1 and no data; callApi ignores both.
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(getApplicationContext(), this, -1, null);
        asyncTask_api.execute();
    }

    @Override
    public void initAsyncTask() {

    }

    @Override
    public Object callApi(int serachType, Object apidata) {
        try {
            // countSuccess doubles as the index of the device being sent.
            DeviceModelTemp deviceModel = deviceModels.get(countSuccess);
            AreaModelTemp areaModel = getById(deviceModel.getAreaId());
            HubModelTemp modelTemp = getHubById(areaModel.getHubId());
            callSocketSendData(getApplicationContext(), areaModel, modelTemp, deviceModel);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every outcome, a missing area or hub included, so onHandleIntent moves on
            // to the next device.
            countSuccess += 1;
            isSuccess = true;
        }
        return null;
    }

    @Override
    public void finishApi(int serachType, Object apiresult) {

    }

    /**
     * Builds [address|code|payload], where the device type picks a three-digit code and whether
     * the payload comes from status or val. Type 8 with address X gives [X|005|002]; an unknown
     * type gives [X|].
     */
    private String convertDataFromDeviceModel(final DeviceModelTemp deviceModel) {
        String data = "[" +deviceModel.getAddress()+ "|";
        switch (deviceModel.getDeviceTypeId()) {
            case 1:
                data += "001|" + Utils.convertStatusDevice02(deviceModel.getStatus());
                break;
            case 2: // FAN
                data += "002|" + Utils.convertDataFromFan(deviceModel.getVal());
                break;
            case 3: // DIMMER
                data += "003|" + Utils.convertDataFromDimmer(deviceModel.getVal());
                break;
            case 4:
                data += "008|" + Utils.convertStatusDevice02(deviceModel.getStatus());
                break;
            case 5:
                data += "009|" + Utils.convertStatusDevice02(deviceModel.getStatus());
                break;
            case 6:
                data += "010|" + Utils.convertStatusDevice02(deviceModel.getStatus());
                break;
            case 7:
                data += "007|" + Utils.convertStatusDevice02(deviceModel.getStatus());
                break;
            case 8:
                data += "005|002";
                break;
            case 9: // AIR
                // An air device with status 0 sends the fixed payload 001 and ignores its val.
                if (deviceModel.getStatus() == 0) {
                    data += "006|001";
                } else {
                    data += "006|" + Utils.convertValueFromAir(deviceModel.getVal());
                }
                break;
            case 10:
                data += "004|002";
                break;
            default:
                break;
        }
        data += "]";
        DLog.d(TAG, "data=" + data);
        return data;
    }
}
