/*
 * Screen for creating, editing or deleting a hub record stored in Realm. An optional "arg_id"
 * extra loads an existing HubModel for edit mode. Without it, the screen asks for location
 * permission and then uses two Wi-Fi dialogs to pick a network. Sending writes a pipe-separated
 * line over a TCP socket on an AsyncTask, and hubStatus records whether that worked. A new hub
 * then goes through setupHub and getIP API events, retried every two seconds until minute timeouts
 * measured from currentTime, while an edited hub is saved straight away. Saving toasts through the
 * handler and leaves the screen.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.compoment.LinearLayoutThatDetectsSoftKeyboard;
import com.app.orahome.dialog.WifiOraDialog;
import com.app.orahome.dialog.WifiSelectDialog;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.WifiModel;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.network.models.IPModel;
import com.app.orahome.util.Constant;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public class HubActivity extends BaseActivity implements AsyncTask_ApiListener, BaseDialogListener, LinearLayoutThatDetectsSoftKeyboard.Listener {
    /**
     * Stays true only for the first build; a configuration change clears it so the rebuilt view
     * neither refocuses and shows the keyboard nor starts the Wi-Fi permission flow again.
     */
    private boolean isInit = true;

    /*Init views*/
    @BindView(R.id.et_hub_name)
    EditText et_hub_name;
    @BindView(R.id.et_static_ip)
    EditText et_static_ip;
    @BindView(R.id.et_port)
    EditText et_port;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.vLayoutEdit)
    View vLayoutEdit;
    @BindView(R.id.llRootView)
    LinearLayoutThatDetectsSoftKeyboard llRootView;
    @BindView(R.id.llView)
    View llView;

    /**
     * Null means create mode; set means edit mode. createOrUpdateHubModel fills it in for a new
     * hub.
     */
    private HubModel hubModel = null;

    public static Intent createIntent(Context toActivity) {
        return new Intent(toActivity, HubActivity.class);
    }


    /**
     * Without this extra, initData finds no record and the screen runs in create mode.
     */
    public static Intent createIntent(Context toActivity, long hubId) {
        Intent intent = new Intent(toActivity, HubActivity.class);
        intent.putExtra("arg_id", hubId);
        return intent;
    }

    /*INIT View*/
    public void initView() {
        // Runs on create and again on each configuration change, so the layout is inflated and the
        // fields rebound every time.
        setContentView(R.layout.activity_hub);
        ButterKnife.bind(this);

        /*INIT HANDLER*/
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Utils.showToast(HubActivity.this, getMsgFromHubStatus(hubStatus));
                return false;
            }
        });
        llRootView.setListener(this);
        if (isInit) {
            et_hub_name.requestFocus();
            Utils.showSoftKeyboard(this, et_hub_name);
        }

        initData();
    }

    public void initView(View v) {
    }

    @Override
    protected void onClickIcLeft(View toolbar_ic_left) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View toolbar_ic_right) {
    }


    /*INIT DATA*/
    public void initData() {
        // Send needs a chosen Wi-Fi; edit mode enables it below because the Wi-Fi comes from the
        // stored record.
        btn_send.setEnabled(wifiModel != null);
        // If extras exist but lack "arg_id", the query looks for id 0.
        if (getIntent().getExtras() != null) {
            hubModel = realm.where(HubModel.class).equalTo("id", getIntent().getLongExtra("arg_id", 0))
                    .findFirst();
        }

        updateLayoutButtons(hubModel == null);

        if (hubModel != null) {
            /*UPDATE*/
            et_hub_name.setText(hubModel.getHubName());
            et_static_ip.setText(hubModel.getStaticIp());
            et_port.setText(hubModel.getPort());

            /*ENABLE*/
            btn_send.setEnabled(true);

            // Rebuilds the Wi-Fi from stored name and password so an update needs no dialog.
            wifiModel = new WifiModel(hubModel.getWifiName(), hubModel.getWifiPass());

            // Keeps the stored token so connectHub reuses it instead of generating a new one.
            hubToken = hubModel.getHubToken();
        } else {
            // Starts the chain onPermissionSuccess, then showWifiOra, then openWifiSelect.
            if (isInit)
                checkPermissionScanWifi();
        }
        // updateLayoutButtons has just set this visibility, so GONE means create mode.
        showTitle(vLayoutEdit.getVisibility() == View.GONE ? R.string.hub_activity_title : R.string.hub_activity_edit_title);
        showBackIcon();
    }

    private void updateLayoutButtons(boolean isCreate) {
        if (isCreate) {
            vLayoutEdit.setVisibility(View.GONE);
            btn_send.setVisibility(View.VISIBLE);
        } else {
            vLayoutEdit.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.GONE);
        }
    }

    private void showWifiOra() {
        WifiOraDialog wifiOraDialog = new WifiOraDialog(this, EnumType.D_WIFI_ORA, this);
        wifiOraDialog.show();
    }

    private void openWifiSelect() {
        WifiSelectDialog selectWifiDialog = new WifiSelectDialog(this, EnumType.D_WIFI, this);
        selectWifiDialog.show();
    }


    /*BUTTONS*/
    @OnClick({R.id.btn_send, R.id.btn_update, R.id.btn_cancel, R.id.btn_delete})
    public void clickButtons(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Send and update both go through connectHub; finishApi decides between create and
                // update by whether hubModel is null.
                connectHub(et_hub_name.getText().toString(), et_static_ip.getText().toString(), et_port.getText().toString());
                break;
            case R.id.btn_update:
                connectHub(et_hub_name.getText().toString(), et_static_ip.getText().toString(), et_port.getText().toString());
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_delete:
                deleteHub();
                break;
        }
    }

    /*Override method*/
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

    /*WIFI*/
    private WifiModel wifiModel = null;
    private Handler handler;
    /*HUB*/
    private int hubStatus = -1;
    private final int TYPE_CREATE_HUB = 0;
    private String hubToken = "";
    /**
     * Start of the current retry window for checkTimeOut; set before setupHub and reset before the
     * first getIP.
     */
    private long currentTime;
    /**
     * Minutes allowed for SETUP_HUB retries; GET_IP uses 1.
     */
    private final int timeOutConnect = 3;


    @Override
    public void onErrorEvent(ErrorEvent event) {
        if (event.getScreen() == BaseEvent.Screen.HUB) {
            if (event.getEventType() == BaseEvent.EventType.GET_IP) {
                //if call IP >= timeout -> save hub without IP and finish
                if (checkTimeOut(1)) {
                    createOrUpdateHubModel("");
                } else {
                    //call again
                    callGetIP(2000L);
                }
            } else if (event.getEventType() == BaseEvent.EventType.SETUP_HUB) {
                //if call Setup >= timeout -> save hub without IP and finish
                if (checkTimeOut(timeOutConnect)) {
                    createOrUpdateHubModel("");
                } else {
                    // Not timed out: the setup call is repeated 2000 ms later.
                    callSetupHub(2000L);
                }
            }
        }
    }

    private void callGetIP(long timeDelay) {
        // The call is posted with a delay rather than made directly; finishApi passes 0, so the
        // first setup runs on a later loop pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Call GET IP
                mApplication.getOraApiImpl().getIP(BaseEvent.Screen.HUB, hubToken);
            }
        }, timeDelay);
    }

    private void callSetupHub(long timeDelay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mApplication.getOraApiImpl().setupHub(BaseEvent.Screen.HUB, hubToken);
            }
        }, timeDelay);
    }

    /**
     * Counts whole elapsed minutes since currentTime, truncated; e.g. 119000 ms gives 119 s and
     * then 1 minute, so checkTimeOut(1) is true and checkTimeOut(3) is false.
     */
    private boolean checkTimeOut(int timeOut) {
        long temp = (System.currentTimeMillis() - currentTime);
        DLog.d(TAG, "temp=" + temp);
        temp = (int) ((temp / 1000) / 60);
        DLog.d(TAG, "temp=" + temp);
        return temp >= timeOut;
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.HUB) {
            if (event.getEventType() == BaseEvent.EventType.GET_IP) {
                IPModel ipModel = (IPModel) event.getModel();
                DLog.d(TAG, ipModel.toString());
                // The IP is saved only if the socket send in this attempt set hubStatus to 1.
                if (hubStatus == 1) {
                    createOrUpdateHubModel(ipModel.getIp());
                }
            } else if (event.getEventType() == BaseEvent.EventType.SETUP_HUB) {
                //Success then call IP
                Utils.showToast(this, getString(R.string.msg_hub_setup_success));
                // Restarts the window so GET_IP gets its own minute, not counting the time spent
                // on setup retries.
                currentTime = System.currentTimeMillis();
                callGetIP(1000L);
            }
        }
    }


    /*CLICK*/
    private void connectHub(String hubName, String hubStaticIp, String hubPort) {
        // A Wi-Fi and all three inputs are required; otherwise the user gets a toast and nothing
        // is sent.
        if (wifiModel == null || Utils.isEmpty(hubName) || Utils.isEmpty(hubStaticIp) || Utils.isEmpty(hubPort)) {
            Utils.showToast(this, res.getString(R.string.error_msg_input));
            return;
        }

        hubStatus = -1;
        // A token is made only once, so retries and later edits reuse the same value.
        if (Utils.isEmpty(hubToken)) {
            hubToken = generateToken(hubName, wifiModel.getName(), wifiModel.getPassword(), hubStaticIp, hubPort);
        }

        // Each value goes through Utils.convertSocketString and the results are joined by "|"
        // inside brackets, e.g. converted values a, b, c, d, e become "[a|b|c|d|e]".
        String jsonString = Utils.convertSocketString(wifiModel.getName());
        jsonString += "|" + Utils.convertSocketString(wifiModel.getPassword());
        jsonString += "|" + Utils.convertSocketString(hubStaticIp);
        jsonString += "|" + Utils.convertSocketString(hubPort);
        jsonString += "|" + Utils.convertSocketString(hubToken);
        jsonString = "[" + jsonString + "]";
        DLog.d(TAG, jsonString);
        callSocket(TYPE_CREATE_HUB, jsonString);
    }

    private String generateToken(String hubName, String wifiName, String wifiPass, String staticIp, String port) {
        DLog.d(TAG, "generateToken - hubName=" + hubName);
        // Hashes the joined inputs, then hashes that again with the current millis appended, so
        // the same inputs at different moments give different tokens.
        String value = Utils.md5(hubName + wifiName + wifiPass + staticIp + port);
        return Utils.md5(value + System.currentTimeMillis());
    }

    @Override
    public void onBaseDialogListenerShow(EnumType pEnumType, Dialog pDialog, View v, int position, Object o) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType pEnumType, View v, int position, Object o) {
        // OK on the first dialog opens the Wi-Fi list; OK on the list with a selection stores it
        // and enables send.
        if (pEnumType == EnumType.D_WIFI_ORA) {
            openWifiSelect();
        } else if (pEnumType == EnumType.D_WIFI && o != null) {
            wifiModel = (WifiModel) o;
            Utils.showToast(this, String.format(getString(R.string.hub_activity_wifi_selected), wifiModel.getName()));
            btn_send.setEnabled(true);
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType pEnumType, View v, int position, Object o) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType pEnumType, View v, int position, Object o) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType pEnumType, View v, int position, Object[] o) {

    }

    /*Save or Edit hub model*/
    private void createOrUpdateHubModel(final String ip) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // For a new hub, creates the object and gives it the next key from
                // Utils.getNextKeyHubModel.
                if (hubModel == null) {
                    hubModel = realm.createObject(HubModel.class);
                    hubModel.setId(Utils.getNextKeyHubModel(realm));
                }
                hubModel.setWifiName(wifiModel.getName());
                hubModel.setWifiPass(wifiModel.getPassword());
                // Port, name and IP are read from the fields at save time, not taken from the
                // values that were sent.
                hubModel.setPort(et_port.getText().toString());
                hubModel.setHubName(et_hub_name.getText().toString());
                hubModel.setHubToken(hubToken);
                hubModel.setStaticIp(et_static_ip.getText().toString());
                // Null from the update path or an empty string from a timeout keeps the existing
                // domain.
                if (!Utils.isEmpty(ip))
                    hubModel.setDomain(ip);
            }
        });
        // Runs after the transaction commits: toast by hubStatus, hide the loading view, then
        // leave.
        handler.sendEmptyMessage(0);
        hideLoading();
        onBackPressed();
    }

    /*Create or Update*/
    private void callSocket(int socketType, Object data) {
        // socketType comes back as the type argument of callApi and finishApi below.
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(this, this, socketType, data);
        asyncTask_api.execute();
    }

    @Override
    public void initAsyncTask() {

    }

    @Override
    public Object callApi(int serachType, Object apidata) {
        switch (serachType) {
            case TYPE_CREATE_HUB:
                sendDataHub(apidata);
                break;
        }
        return null;
    }

    @Override
    public void finishApi(int serachType, Object apiresult) {
        switch (serachType) {
            case TYPE_CREATE_HUB:
                // A successful send on a new hub starts the setup flow with a loading view; on an
                // edited hub it saves at once without an IP; a failed send only shows the error
                // toast.
                if (hubStatus == 1) {
                    if (hubModel == null) { //CREATE
                        currentTime = System.currentTimeMillis();
                        showLoading(false);
                        callSetupHub(0);
                    } else { //UPDATE
                        createOrUpdateHubModel(null);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                break;
        }
    }

    /*ASYNC TASK SEND DATA TO HUB*/
    private void sendDataHub(Object data) {
        DLog.d(TAG, "sendDataHub");
        Socket sock = null;
        try {
            sock = new Socket();
            // Waits at most 5000 ms to connect; println adds a line terminator and flush pushes
            // the data before the socket is closed.
            sock.connect(new InetSocketAddress(Constant.getHubSetupHost(), Constant.getHubSetupPort()), 5000);
            PrintWriter out = new PrintWriter(sock.getOutputStream());
            String DataSend = (String) data;
            DLog.d(TAG, DataSend);
            out.println(DataSend);
            out.flush();
            hubStatus = 1;
            sock.close();
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        } finally {
            try {
                // Runs on every path; closing a Socket that is already closed has no effect.
                if (sock != null) sock.close();
            } catch (Exception e) {
                DLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * The delete button is visible only in edit mode, where hubModel is set. Areas whose hubId
     * matches are removed first, then the hub itself.
     */
    private void deleteHub() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //Delete area in hub
                List<AreaModel> areaTemp = realm.where(AreaModel.class).equalTo("hubId", hubModel.getId()).findAll();
                for (AreaModel area : areaTemp) {
                    area.deleteFromRealm();
                }
                hubModel.deleteFromRealm();
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPermissionSuccess(int request_code) {
        // With the permission granted, the Wi-Fi flow starts; without it, the screen is left.
        if (request_code == REQUEST_CODE_PERMISSION_ACCESS_LOCATION) {
            showWifiOra();
        }
    }

    @Override
    protected void onPermissionFail(int request_code) {
        if (request_code == REQUEST_CODE_PERMISSION_ACCESS_LOCATION) {
            onBackPressed();
        }
    }

    @Override
    protected void onChangeLanguage() {

    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {
        // Saves which field had focus (1 to 3) and the typed text. It then rebuilds the view,
        // which in edit mode refills the fields from Realm, and restores the text and focus
        // afterwards.
        int currentFocus = -1;
        if (et_hub_name.hasFocus()) {
            currentFocus = 1;
        } else if (et_static_ip.hasFocus()) {
            currentFocus = 2;
        } else if (et_port.hasFocus()) {
            currentFocus = 3;
        }
        String strName = et_hub_name.getText().toString();
        String strIp = et_static_ip.getText().toString();
        String strPort = et_port.getText().toString();

        isInit = false;

        initView();

        et_hub_name.setText(strName);
        et_static_ip.setText(strIp);
        et_port.setText(strPort);
        if (currentFocus == 1) {
            et_hub_name.requestFocus();
        } else if (currentFocus == 2) {
            et_static_ip.requestFocus();
        } else if (currentFocus == 3) {
            et_port.requestFocus();
        }
    }

    @Override
    public void onSoftKeyboardShown(boolean isShowing) {
        updateRootLayout(isShowing);
    }

    private void updateRootLayout(boolean isShowing) {
        // Only in portrait: the content moves to the top while the keyboard is shown and back to
        // the center otherwise. The cast expects llView to sit inside a FrameLayout.
        if (!Utils.isLand(res)) {
            ((FrameLayout.LayoutParams) llView.getLayoutParams())
                    .gravity = (isShowing ? Gravity.TOP : Gravity.CENTER);
        }
    }

    /**
     * Status 1 gives create or update success, chosen by the edit layout's visibility; any other
     * value gives the Wi-Fi error message.
     */
    private int getMsgFromHubStatus(int hubStatus) {
        int msg;
        switch (hubStatus) {
            case 1:
                msg = vLayoutEdit.getVisibility() == View.GONE ? R.string.msg_hub_create_success : R.string.update_success;
                break;
            default:
                msg = R.string.error_msg_wifi_off;
                break;
        }
        return msg;
    }
}
