/*
 * Lets one device send chosen areas, with their devices, shortcuts, cameras, hubs and shortcut
 * devices, to another device over a TCP socket on port 8080, and lets the other device receive and
 * store them. The arg_index intent extra picks the role: 1 opens a server socket and waits, and
 * any other value lists the local areas so the user can tick and send them. Work goes through
 * callAsynTask, whose type code callApi handles and finishApi then finishes, while the socket
 * threads report progress by sending TYPE_LOADING_MSG codes to handler. Both roles pass the
 * payload through one private file, FILE_NAME, which initData empties first.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.ShareDataAdapter;
import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.base.BaseActivityNoHeader;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.CameraModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.ShareDataInsideJsonModel;
import com.app.orahome.model.ShareDataJsonModel;
import com.app.orahome.model.ShareDataModel;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.google.gson.Gson;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share data
 */
public class ShareDataActivity extends BaseActivityNoHeader implements AsyncTask_ApiListener,
        BaseDialogListener {

    @BindView(R.id.vLayoutIP)
    View vLayoutIP;
    @BindView(R.id.etIp)
    EditText etIp;

    @BindView(R.id.vLoadingData)
    View vLoadingData;

    @BindView(R.id.tvLoadingMsg)
    TextView tvLoadingMsg;

    @BindView(R.id.layout_nodata)
    View layoutNodata;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.btn_send)
    TextView btn_send;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.btn_cancel_server)
    TextView btn_cancel_server;

    /**
     * Area rows shown in the list. Their check flags choose what convertAreaModelToJson sends, and
     * changeStatusData writes the send outcome back into them. This stays null in receiver mode,
     * where loadAreaData is never called.
     */
    private List<ShareDataModel> shareDataModels;

    private ShareDataAdapter shareDataAdapter;

    /**
     * Created in initView. Socket threads and finishApi post TYPE_LOADING_MSG codes to it, so the
     * UI updates run on the looper of the thread that created it.
     */
    private Handler handler;

    /**
     * Set by ServerSocketThread once the port is open. It is shared with onIDestroy, which closes
     * it to stop the accept loop.
     */
    private ServerSocket serverSocket;


    /**
     * Message codes for handler. FINISH and FAIL_PARSER are handled inside the handler itself;
     * every other code goes to updateLoadingMessage, where WAIT has no case of its own and falls
     * to the default waiting text.
     */
    private final int TYPE_LOADING_MSG_WAIT = 0;
    private final int TYPE_LOADING_MSG_SUCCESS = 1;
    private final int TYPE_LOADING_MSG_FAIL = 2;
    private final int TYPE_LOADING_MSG_FINISH = 3;
    private final int TYPE_LOADING_MSG_FAIL_JSON = 4;
    private final int TYPE_LOADING_MSG_FAIL_SAVE = 5;
    private final int TYPE_LOADING_MSG_FAIL_PARSER = 6;


    /**
     * Name of an app-private file. On the sender it holds the JSON to be streamed, and on the
     * receiver it holds the bytes received.
     */
    private final String FILE_NAME = "smarthome_data.txt";

    /**
     * Task type codes passed to callAsynTask. callApi and finishApi both branch on them.
     */
    private final int TYPE_ADAPTER = 0;
    private final int TYPE_CLIENT_JSON = 1;
    private final int TYPE_CLIENT = 2;
    private final int TYPE_SERVER_JSON = 3;

    /**
     * Role read from the intent: 1 means receiver, and any other value means sender.
     */
    private int index;


    private ServerSocketThread serverSocketThread;

    /**
     * Create intent with static, for other activity
     *
     * @param context
     * @param index
     * @return
     */
    public static Intent createIntent(Context context, int index) {
        // The arg_index key has to match the one initView reads. Passing 1 opens the receiver
        // role.
        Intent intent = new Intent(context, ShareDataActivity.class);
        intent.putExtra("arg_index", index);
        return intent;
    }


    public void initView(View v) {
    }


    /**
     * *******************************************************************************************
     * CALL API
     * callApi(int, Object) -> finishApi(int, Object)
     * if you call more than api
     * callApi(int, Object) -> callApi(int, Object) .....-> finishApi(int, Object) -> finishApi(int, Object)
     * ********************************************************************************************
     */
    public void initData() {
        // Emptying the file first means that any payload read or sent later was written while this
        // screen was open.
        Utils.writeFile(mContext, FILE_NAME, "");
        loadData(index);
    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {
        //set content view
        setContentView(R.layout.activity_share_data);
        //bind view
        ButterKnife.bind(this);

        //set init view
        initView();
    }


    @Override
    public void onIResume() {

    }

    @Override
    public void onIStart() {

    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {

    }

    @Override
    public void onIRestart() {

    }

    @Override
    public void onIDestroy() {
        // Closing the server socket makes a blocked accept in ServerSocketThread throw
        // IOException, which ends its loop; the thread then posts TYPE_LOADING_MSG_FAIL.
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (serverSocketThread != null) {
            serverSocketThread.interrupt();
            serverSocketThread = null;
        }

    }

    /**
     * Reads the role, which is 0 (sender) when the extra is missing, then fits the layout to it,
     * creates handler and only then calls initData. The order matters because initData may start
     * the server thread, which posts to handler at once.
     */
    public void initView() {
        //get index from Intent
        index = getIntent().getIntExtra("arg_index", 0);
        //update layout from index
        updateLayoutFromIndex(index);
        //Create Handler
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Example: a finished transfer posts SUCCESS (1), which takes the default branch
                // to updateLoadingMessage; that starts parsing, whose result comes back as FINISH
                // (3) or FAIL_PARSER (6).
                switch (message.what) {
                    case TYPE_LOADING_MSG_FINISH:
                        Utils.showToast(ShareDataActivity.this, getString(R.string.msg_share_data_receive_success));
                        // After a successful import the screen is left through the back action.
                        onBackPressed();
                        break;
                    case TYPE_LOADING_MSG_FAIL_PARSER:
                        Utils.showToast(ShareDataActivity.this, getString(R.string.msg_share_data_receive_parser_failed));
                        break;
                    default:
                        updateLoadingMessage(message.what);
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing for a Handler built this way.
                return false;
            }
        });
        //init data
        initData();
    }

    /**
     * *******************************************************************************************
     * EVENTBUS
     * ********************************************************************************************
     */
    @Override
    public void onErrorEvent(ErrorEvent error_event) {
        //Handler error event
    }

    @Override
    public void onSuccessEvent(SuccessEvent success_event) {
        //Handler success event

    }


    /**
     * *******************************************************************************************
     * PERMISSION
     * ********************************************************************************************
     */
    @Override
    protected void onPermissionFail(int request_code) {
        //permission Fail

    }

    @Override
    protected void onPermissionSuccess(int request_code) {
        //permission success
    }


    /**
     * *******************************************************************************************
     * CHANGE LANGUAGE
     * ********************************************************************************************
     */
    @Override
    protected void onChangeLanguage() {
    }


    /**
     * *******************************************************************************************
     * OnClick
     * ********************************************************************************************
     */
    @OnClick(R.id.btn_send)
    public void onClickSend(View v) {
        // Only the trimmed address is passed on. finishApi reads etIp again later, when it opens
        // the connection.
        checkSelected(etIp.getText().toString().trim());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_cancel_server})
    public void onClickCancel(View v) {
        // Both cancel buttons only finish the activity.
        finish();
    }

    /**
     * *******************************************************************************************
     * DIALOG LISTENER
     * ********************************************************************************************
     */
    @Override
    public void onBaseDialogListenerShow(EnumType baseDialogCode, Dialog currentDialog, View v, int position, Object object) {
    }


    @Override
    public void onBaseDialogListenerOk(EnumType baseDialogCode, View v, int position, Object object) {
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType baseDialogCode, View v, int position, Object object) {
    }

    @Override
    public void onBaseDialogListenerClick(EnumType baseDialogCode, View v, int position, Object object) {
    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType baseDialogCode, View v, int featureKey, Object[] listItemChoiceAfterClick) {
    }

    /**
     * *******************************************************************************************
     * Activity function Life
     * ********************************************************************************************
     */
    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onIActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onIBackPressed() {

    }

    /**
     * *******************************************************************************************
     * METHOD CUSTOM
     * ********************************************************************************************
     */
    private void loadData(int index) {
        // Receiver mode starts the listening thread at once. Sender mode loads the areas and
        // refreshes the list through a TYPE_ADAPTER task, for which callApi does no work.
        if (index == 1) {//create socket server
            createSocketServer();
        } else {
            shareDataModels = loadAreaData();
            callAsynTask(TYPE_ADAPTER, null);
        }
    }

    private List<ShareDataModel> loadAreaData() {
        List<ShareDataModel> temp = new ArrayList<>();
        // Sorting by id keeps the list order stable. With no areas stored, the result is an empty
        // list and updateLayoutData shows the no-data panel.
        List<AreaModel> areaModel = realm.where(AreaModel.class).findAllSorted("id");
        if (areaModel != null && areaModel.size() > 0) {
            for (AreaModel t : areaModel) {
                temp.add(new ShareDataModel(t.getId(), t.getTitle()));
            }
        }
        return temp;
    }

    /**
     * Receiver mode hides the address field, the send button, the sender's cancel button and both
     * list panels, and shows the loading panel with its own cancel button. Sender mode only hides
     * the loading panel.
     */
    private void updateLayoutFromIndex(int index) {
        if (index == 1) {
            vLayoutIP.setVisibility(View.GONE);
            btn_send.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_cancel_server.setVisibility(View.VISIBLE);
            vLoadingData.setVisibility(View.VISIBLE);
            layoutNodata.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            vLoadingData.setVisibility(View.GONE);
        }
    }

    /**
     * *******************************************************************************************
     * CLASS ASYNC TASK
     * ********************************************************************************************
     */

    @Override
    public void initAsyncTask() {
    }

    @Override
    public Object callApi(int serachType, Object apidata) {

        // TYPE_ADAPTER has no background work; it falls through to return null, and finishApi only
        // refreshes the list.
        if (serachType == TYPE_ADAPTER) {
        } else if (serachType == TYPE_CLIENT_JSON) {
            // Realm instances are bound to the thread that opens them, so this branch opens its
            // own default instance and closes it after the JSON is built.
            Realm realm = Realm.getDefaultInstance();
            Object o = convertAreaModelToJson(realm);
            realm.close();
            return o;
        } else if (serachType == TYPE_CLIENT) {// create socket client
            // apidata is the two-element address and port array that createSocketClient builds.
            String[] temp = (String[]) apidata;
            return callClientSocket(temp[0], temp[1]);
        } else if (serachType == TYPE_SERVER_JSON) {// receive data , and convert data to model.
            Realm realm = Realm.getDefaultInstance();
            // convertJsonToModel returns false both for an empty file and for a failed parse or
            // store.
            boolean isSuccess = convertJsonToModel(realm);
            realm.close();
            return isSuccess;
        }

        return null;
    }

    @Override
    public void finishApi(int serachType, Object apiresult) {


        if (serachType == TYPE_ADAPTER) {
            updateLayoutData();
        } else if (serachType == TYPE_CLIENT_JSON) {
            // A null result means no area was ticked, because convertAreaModelToJson returns null
            // in that case.
            if (apiresult != null) {
                createSocketClient((String) apiresult, etIp.getText().toString().trim());
            } else {
                Utils.showToast(this, getString(R.string.msg_share_data_choice_empty));
            }

        } else if (serachType == TYPE_CLIENT) {
            // apiresult is the string resource id returned by callClientSocket, boxed as an
            // Integer.
            showToast((int) apiresult);
        } else if (serachType == TYPE_SERVER_JSON) {
            int index;
            // The parse result is turned into a handler code, so the toast and the back action run
            // in the handler callback.
            if ((boolean) apiresult) {
                index = TYPE_LOADING_MSG_FINISH;
            } else {
                index = TYPE_LOADING_MSG_FAIL_PARSER;
            }
            handler.sendEmptyMessage(index);
        }

    }

    /**
     * Replaces the local home data with the received payload inside one Realm transaction. When
     * the file is empty it posts FAIL_JSON and returns false, and finishApi then posts FAIL_PARSER
     * as well.
     */
    private boolean convertJsonToModel(Realm realm) {
        try {
            String dataJson = Utils.readFile(mContext, FILE_NAME);
            if (Utils.isEmpty(dataJson)) {
                handler.sendEmptyMessage(TYPE_LOADING_MSG_FAIL_JSON);
                return false;
            }
            realm.beginTransaction();
            // Every row of these six types is deleted, not only the rows of the received areas, so
            // after the commit the store holds exactly what was received.
            realm.delete(CameraModel.class);
            realm.delete(ShortcutModel.class);
            realm.delete(DeviceModel.class);
            realm.delete(AreaModel.class);
            realm.delete(ShortcutDeviceModel.class);
            realm.delete(HubModel.class);
            Gson gson = new Gson();
            // The payload is expected to be an object whose data array holds one entry per area,
            // the shape that convertAreaModelToJson builds on the sending side.
            ShareDataJsonModel shareDataJsonModel = gson.fromJson(dataJson, ShareDataJsonModel.class);
            for (ShareDataInsideJsonModel d : shareDataJsonModel.getData()) {
                AreaModel areaModel = new AreaModel(d);
                RealmList<DeviceModel> deviceModel = new RealmList<>();
                deviceModel.addAll(d.getDeviceModels());
                RealmList<ShortcutModel> shortcutModel = new RealmList<>();
                shortcutModel.addAll(d.getShortcutModels());
                RealmList<ShortcutDeviceModel> shortcutDeviceModels = new RealmList<>();
                shortcutDeviceModels.addAll(d.getShortcutDeviceModels());
                RealmList<CameraModel> cameraModels = new RealmList<>();
                cameraModels.addAll(d.getCameraModels());
                RealmList<HubModel> hubModels = new RealmList<>();
                hubModels.addAll(d.getHubModels());
                for (HubModel h : hubModels) {
                    DLog.d(TAG, h.toString());
                }
                // copyToRealmOrUpdate needs a primary key and overwrites any row with the same
                // key, so a hub named by two received areas is stored once.
                realm.copyToRealmOrUpdate(hubModels);
                realm.copyToRealmOrUpdate(areaModel);
                realm.copyToRealmOrUpdate(deviceModel);
                realm.copyToRealmOrUpdate(cameraModels);
                realm.copyToRealmOrUpdate(shortcutModel);
                realm.copyToRealmOrUpdate(shortcutDeviceModels);
            }
            // The commit comes only after all areas are written, so an exception at any earlier
            // step leaves the deletes uncommitted.
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            // roll back the deletes when the received data could not be stored
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            return false;
        }
    }

    private void updateLoadingMessage(int index) {
        // The loading text is followed by this device's IP address, which the sending user has to
        // type into etIp. Example: SUCCESS shows the loading-share-data text, a new line, and then
        // the static-IP label with the address.
        tvLoadingMsg.setText(getLoadingMessage(index) + "\n" + res.getString(R.string.share_data_static_ip) + ": " + Utils.getIpAddress());
        // SUCCESS is posted after a connection's bytes have been written to the file, so parsing
        // starts only then. It runs as a TYPE_SERVER_JSON task.
        if (index == TYPE_LOADING_MSG_SUCCESS) {
            DLog.d(TAG, Utils.readFile(mContext, FILE_NAME));
            callAsynTask(TYPE_SERVER_JSON, null);
        }

    }

    /**
     * Checked rows get indexStatus, which showToast sets to 1 after a send succeeds and 2 after it
     * fails, while unchecked rows are reset to 0. The adapter then redraws all of them.
     */
    private void changeStatusData(int indexStatus) {
        for (ShareDataModel t : shareDataModels) {
            if (t.isCheck()) {
                t.setStatusOk(indexStatus);
            } else {
                t.setStatusOk(0);
            }
        }
        shareDataAdapter.notifyDataSetChanged();
    }


    /**
     * FAIL_PARSER and FINISH never reach here, since the handler deals with them; WAIT and any
     * unknown code get the waiting text.
     */
    private String getLoadingMessage(int index) {
        int strId;
        switch (index) {
            case TYPE_LOADING_MSG_SUCCESS:
                strId = R.string.msg_loading_share_data;
                break;
            case TYPE_LOADING_MSG_FAIL:
                strId = R.string.msg_loading_share_data_fail;
                break;
            case TYPE_LOADING_MSG_FAIL_JSON:
                strId = R.string.msg_loading_share_data_fail_json;
                break;
            case TYPE_LOADING_MSG_FAIL_SAVE:
                strId = R.string.msg_loading_share_data_fail_save;
                break;
            default:
                strId = R.string.msg_loading_share_data_wait;
                break;
        }
        return getString(strId);
    }


    /**
     * Update UI Share data
     */
    private void updateLayoutData() {

        // The adapter is built once and holds the same list object, so later calls only notify it
        // of changes.
        if (shareDataAdapter == null) {
            shareDataAdapter = new ShareDataAdapter(mContext, R.layout.item_layout_share_data, shareDataModels);
            listView.setAdapter(shareDataAdapter);
        }
        shareDataAdapter.notifyDataSetChanged();

        // An empty or missing list shows the no-data panel in place of the list.
        if (shareDataModels != null && shareDataModels.size() > 0) {
            layoutNodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layoutNodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }

    /**
     * Call API, if you have
     *
     * @param type
     * @param object
     */
    private void callAsynTask(int type, Object object) {
        // A new task object is made for each call. It carries this activity both as its context
        // and as the listener whose callApi and finishApi handle the given type.
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(this, this, type, object);
        asyncTask_api.execute();
    }


    private void checkSelected(String strIp) {
        // Only emptiness is checked here. A malformed or unreachable address surfaces later as the
        // send-failure toast from callClientSocket.
        if (Utils.isEmpty(strIp)) {
            Utils.showToast(this, getString(R.string.msg_share_data_ip_empty));
        } else {
            callAsynTask(TYPE_CLIENT_JSON, null);
        }
    }

    /**
     * Builds an object with a data array holding one area object per checked row, in list order,
     * or returns null when nothing is checked. Example: rows with ids 2 and 5 ticked give a data
     * array of two area objects, each with its nested arrays.
     */
    private String convertAreaModelToJson(Realm realm) {
        JSONArray jsonArray = new JSONArray();
        boolean isEmpty = true;
        for (ShareDataModel t : shareDataModels) {
            if (t.isCheck()) {
                jsonArray.put(createAreaJson(realm, t.getId()));
                isEmpty = false;
                DLog.d(TAG, t.toString());
            }
        }
        if (isEmpty) {
            return null;
        } else {
            DLog.d(TAG, jsonArray.toString());
            JSONObject areasObj = new JSONObject();
            try {
                // The error is only logged, and the object is returned even without its data key.
                areasObj.put("data", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return areasObj.toString();
        }
    }

    /**
     * Create Area model to Json
     *
     * @param realm
     * @param id    area id
     * @return
     */
    private JSONObject createAreaJson(Realm realm, long id) {
        JSONObject area = new JSONObject();
        try {
            // All nested arrays are read through the Realm instance that callApi opened for this
            // task.
            AreaModel areaModel = realm.where(AreaModel.class).equalTo("id", id).findFirst();
            area.put("id", areaModel.getId());
            area.put("title", areaModel.getTitle());
            area.put("hubId", areaModel.getHubId());
            area.put("deviceModels", createDeviceModel(realm, id));
            area.put("shortcutModels", createShortcutModel(realm, id));
            area.put("cameraModels", createCameraModel(realm, id));
            // Hubs are looked up by the area's hubId, not by the area's own id.
            area.put("hubModels", createHubModel(realm, areaModel.getHubId()));
            area.put("shortcutDeviceModels", createShortcutDevice(realm, id));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return area;
    }

    /**
     * Create Hub model to Json
     *
     * @param realm
     * @param id    hub id
     * @return
     */
    private JSONArray createHubModel(Realm realm, long id) {
        // Scans every hub, sorted by id, and keeps those whose id equals the given hub id. Because
        // hubs are stored with copyToRealmOrUpdate, which needs a primary key, the array has at
        // most one element; for example, hubId 4 gives either hub 4 or an empty array.
        JSONArray jsonArray = new JSONArray();
        try {
            List<HubModel> hubModels = realm.where(HubModel.class).findAllSorted("id");
            for (HubModel d : hubModels) {
                if (id == d.getId()) {
                    JSONObject deviceJson = new JSONObject();
                    deviceJson.put("id", d.getId());
                    deviceJson.put("hubName", d.getHubName());
                    deviceJson.put("staticIp", d.getStaticIp());
                    deviceJson.put("port", d.getPort());
                    deviceJson.put("wifiName", d.getWifiName());
                    deviceJson.put("wifiPass", d.getWifiPass());
                    deviceJson.put("domain", d.getDomain());
                    deviceJson.put("hubToken", d.getHubToken());
                    jsonArray.put(deviceJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }


    /**
     * Create DeviceModel model to Json
     *
     * @param realm
     * @param areaId area id
     * @return
     */
    private JSONArray createDeviceModel(Realm realm, long areaId) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Only rows whose areaId matches are included, sorted by id; an area with no devices
            // gives an empty array.
            List<DeviceModel> deviceModels = realm.where(DeviceModel.class).equalTo("areaId", areaId).findAllSorted("id");
            for (DeviceModel d : deviceModels) {
                JSONObject deviceJson = new JSONObject();
                deviceJson.put("id", d.getId());
                deviceJson.put("title", d.getTitle());
                deviceJson.put("address", d.getAddress());
                deviceJson.put("areaId", d.getAreaId());
                deviceJson.put("deviceTypeId", d.getDeviceTypeId());
                deviceJson.put("isCheck", d.isCheck());
                deviceJson.put("timer", d.getTimer());
                deviceJson.put("status", d.getStatus());
                deviceJson.put("val", d.getVal());
                jsonArray.put(deviceJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Create ShortcutModel model to Json
     *
     * @param realm
     * @param areaId area id
     * @return
     */
    private JSONArray createShortcutModel(Realm realm, long areaId) {
        JSONArray jsonArray = new JSONArray();
        try {
            List<ShortcutModel> shortcutModels = realm.where(ShortcutModel.class).equalTo("areaId", areaId).findAllSorted("id");
            for (ShortcutModel d : shortcutModels) {
                JSONObject deviceJson = new JSONObject();
                deviceJson.put("id", d.getId());
                deviceJson.put("title", d.getTitle());
                deviceJson.put("areaId", d.getAreaId());
                jsonArray.put(deviceJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Create CameraModel model to Json
     *
     * @param realm
     * @param areaId area id
     * @return
     */
    private JSONArray createCameraModel(Realm realm, long areaId) {
        JSONArray jsonArray = new JSONArray();
        try {
            List<CameraModel> cameraModels = realm.where(CameraModel.class).equalTo("areaId", areaId).findAllSorted("id");
            for (CameraModel d : cameraModels) {
                JSONObject deviceJson = new JSONObject();
                deviceJson.put("id", d.getId());
                deviceJson.put("title", d.getTitle());
                deviceJson.put("path", d.getPath());
                deviceJson.put("areaId", d.getAreaId());
                jsonArray.put(deviceJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }


    /**
     * Create ShortcutDevice model to Json
     *
     * @param realm
     * @param areaId area id
     * @return
     */
    private JSONArray createShortcutDevice(Realm realm, long areaId) {
        // Collects the ids of all checked rows, so each shortcut device can also be checked
        // against the whole selection.
        List<Long> areaIds = new ArrayList<>();
        for (ShareDataModel t : shareDataModels) {
            if (t.isCheck()) {
                areaIds.add(t.getId());
            }
        }
        DLog.d(TAG,"areaIds=" + areaIds);
        JSONArray jsonArray = new JSONArray();
        try {
            List<ShortcutDeviceModel> deviceModels = realm.where(ShortcutDeviceModel.class).equalTo("areaId", areaId).findAllSorted("id");
            for (ShortcutDeviceModel d : deviceModels) {
                DLog.d(TAG, "d.getAreaId()=" + d.getAreaId());
                // A row is kept only when its areaId is among the checked ids. Example: checked
                // ids are 3 and 7, so a row with areaId 3 is kept.
                if (isExistAreaId(areaIds, d.getAreaId())) {
                    JSONObject deviceJson = new JSONObject();
                    deviceJson.put("id", d.getId());
                    deviceJson.put("title", d.getTitle());
                    deviceJson.put("address", d.getAddress());
                    deviceJson.put("deviceId", d.getDeviceId());
                    deviceJson.put("areaId", d.getAreaId());
                    deviceJson.put("shortcutId", d.getShortcutId());
                    deviceJson.put("deviceTypeId", d.getDeviceTypeId());
                    deviceJson.put("typeBulb", d.getTypeBulb());
                    deviceJson.put("isCheck", d.isCheck());
                    deviceJson.put("timer", d.getTimer());
                    deviceJson.put("status", d.getStatus());
                    deviceJson.put("val", d.getVal());
                    jsonArray.put(deviceJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Linear scan over the list; it returns false for an empty list.
     */
    private boolean isExistAreaId(List<Long> areaIds, long id) {
        for (long t : areaIds) {
            if (t == id) {
                return true;
            }
        }
        return false;
    }


    /**
     * Create socket Server
     */
    private void createSocketServer() {
        // The thread is kept in a field so that onIDestroy can interrupt it and drop the
        // reference.
        serverSocketThread = new ServerSocketThread();
        serverSocketThread.start();
    }


    private void createSocketClient(String data, String strIp) {
        Utils.writeFile(mContext, FILE_NAME, data);
        // The port is passed as a string and parsed back to an int in callClientSocket.
        callAsynTask(TYPE_CLIENT, new String[]{strIp, String.valueOf(8080)});
    }

    /**
     * Opens the listening socket, tells the UI it is waiting, and hands each accepted connection
     * to its own FileTxThread.
     */
    public class ServerSocketThread extends Thread {

        @Override
        public void run() {
            Socket socket = null;

            try {
                // Binding fails with IOException when the port is already in use. The catch below
                // then posts FAIL and the thread ends.
                serverSocket = new ServerSocket(8080);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(TYPE_LOADING_MSG_WAIT);
                    }
                });
                // Each connection goes to a new FileTxThread so that accept can resume at once.
                // The loop ends only when an exception is thrown, for example after onIDestroy
                // closes serverSocket.
                while (true) {
                    socket = serverSocket.accept();
                    FileTxThread fileTxThread = new FileTxThread(socket);
                    fileTxThread.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(TYPE_LOADING_MSG_FAIL);
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Copies one connection's bytes into FILE_NAME, then posts SUCCESS to start parsing, or
     * FAIL_SAVE if opening the file or any read or write fails.
     */
    public class FileTxThread extends Thread {

        Socket socket;

        FileTxThread(Socket socket) {
            DLog.d(TAG, "FileTxThread open");
            this.socket = socket;
        }

        @Override
        public void run() {
            FileOutputStream out = null;
            try {
                InputStream in = socket.getInputStream();
                // MODE_PRIVATE truncates the file, so each connection replaces what the previous
                // one wrote.
                out = openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                byte[] bytes = new byte[16 * 1024];

                int count;
                // Reads in 16 KiB chunks until the sender closes its output and read returns -1.
                while ((count = in.read(bytes)) > 0) {
                    out.write(bytes, 0, count);
                }
                out.close();
                in.close();
                // This code reaches updateLoadingMessage, which starts the TYPE_SERVER_JSON parse.
                handler.sendEmptyMessage(TYPE_LOADING_MSG_SUCCESS);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(TYPE_LOADING_MSG_FAIL_SAVE);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(TYPE_LOADING_MSG_FAIL_SAVE);
            } finally {
                // Runs on success as well, so the output stream is closed a second time there. The
                // accepted socket is always closed here.
                try {
                    DLog.d(TAG, "FileTxThread closed");
                    if (out != null) out.close();
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Call socket client
     *
     * @param dstAddress
     * @param dstPort
     */
    private int callClientSocket(String dstAddress, String dstPort) {
        // Sends the file's contents to the receiver and returns a string resource id. The id
        // starts as the failure message and becomes the success message only after every byte has
        // been written and both streams closed.
        int strId = R.string.msg_share_data_send_fail;
        Socket socket = null;
        InputStream in = null;
        try {
            //create a socket to make the connection with the server
            socket = new Socket();
            // Gives up on connecting after 5000 ms. An unresolvable host or a bad port string also
            // ends in the failure id.
            socket.connect(new InetSocketAddress(dstAddress, Integer.parseInt(dstPort)), 5000);
            byte[] bytes = new byte[16 * 1024];
            in = openFileInput(FILE_NAME);
            OutputStream out = socket.getOutputStream();

            int count;
            while ((count = in.read(bytes)) > 0) {
                out.write(bytes, 0, count);
            }
            // These two bytes follow the file's contents, and the receiver stores them too,
            // because it reads until the stream ends.
            byte[] chars_end = "\n\r".getBytes();
            out.write(chars_end);
            // Closing the output ends the stream, which is what lets the receiver's read loop
            // finish.
            out.close();
            in.close();
            strId = R.string.msg_share_data_send_success;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            vLoadingData.setVisibility(View.GONE);
            if (socket != null) {
                try {
                    DLog.d(TAG, "ClientRxThread closed");
                    if (in != null) in.close();
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strId;
    }

    /**
     * On success the checked rows are marked 1 and the screen is left; on failure they are marked
     * 2 and the screen stays, so the user can try again. Either way the message for strId is
     * shown.
     */
    private void showToast(int strId) {
        if (strId == R.string.msg_share_data_send_success) {
            changeStatusData(1);
            onBackPressed();
        } else {
            changeStatusData(2);
        }
        Utils.showToast(this, getString(strId));
    }
}
