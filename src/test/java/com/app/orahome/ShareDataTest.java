/*
 * Exercises sharing areas between phones over TCP on port 8080. In send mode ShareDataActivity
 * lists the stored areas and writes the checked ones as one JSON document to a typed IP. In
 * receive mode it listens on the port and replaces the stored data with a document it receives.
 * saveSample() fills Realm with one hub and two areas, and openSend() and openReceive() start the
 * screen in each mode and wait until it is ready. The other phone is played either by a loopback
 * ServerSocket that reads until the sender closes or by sendToPhone(); results are read through
 * ids(), toasts and each row's status icon.
 */
package com.app.orahome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.orahome.activity.ShareDataActivity;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.CameraModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.open;
import static com.app.orahome.UserSteps.text;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending chosen areas to another phone on port 8080 and importing them there. The
 * other phone is a socket on loopback made in each test.
 */
public class ShareDataTest extends AppHost {
    /**
     * The kind of document a receiving phone takes in: areas 30 and 31, both on hub 2, each
     * carrying its own copy of the hub. Area 30 also holds one device, camera and shortcut, plus
     * the link between shortcut 8 and device 300. None of its ids overlap the sample's, so
     * receiveReplacesAllData can tell replaced data from merged data.
     */
    private static final String DOCUMENT = "{\"data\":["
            + "{\"id\":30,\"title\":\"Hall\",\"hubId\":2,"
            + "\"deviceModels\":[{\"id\":300,\"title\":\"Lamp\",\"address\":\"12345\",\"areaId\":30,\"deviceTypeId\":3,"
            + "\"isCheck\":false,\"timer\":0,\"status\":0,\"val\":0}],"
            + "\"shortcutModels\":[{\"id\":8,\"title\":\"Evening\",\"areaId\":30}],"
            + "\"cameraModels\":[{\"id\":6,\"title\":\"Door\",\"path\":\"rtsp://127.0.0.1/door\",\"areaId\":30}],"
            + "\"hubModels\":[{\"id\":2,\"hubName\":\"Hub\",\"staticIp\":\"127.0.0.1\",\"port\":\"5000\",\"wifiName\":\"home\","
            + "\"wifiPass\":\"secret\",\"domain\":\"127.0.0.1\",\"hubToken\":\"t2\"}],"
            + "\"shortcutDeviceModels\":[{\"id\":400,\"title\":\"Lamp\",\"address\":\"12345\",\"deviceId\":300,\"areaId\":30,"
            + "\"shortcutId\":8,\"deviceTypeId\":3,\"typeBulb\":0,\"isCheck\":true,\"timer\":0,\"status\":1,\"val\":0}]},"
            + "{\"id\":31,\"title\":\"Porch\",\"hubId\":2,\"deviceModels\":[],\"shortcutModels\":[],\"cameraModels\":[],"
            + "\"hubModels\":[{\"id\":2,\"hubName\":\"Hub\",\"staticIp\":\"127.0.0.1\",\"port\":\"5000\",\"wifiName\":\"home\","
            + "\"wifiPass\":\"secret\",\"domain\":\"127.0.0.1\",\"hubToken\":\"t2\"}],\"shortcutDeviceModels\":[]}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareChoiceOpensOnceStorageIsGranted() throws Exception {
        // Storage is granted beforehand, so the choice dialog opens straight from the button.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = open(launch(), R.id.ivHeaderLeft);
        click(settings.findViewById(R.id.btn_sysn_data));

        Dialog choice = dialog();
        assertTrue(choice.isShowing());
        assertTrue(choice.findViewById(R.id.btn_receive_data).isShown());
        // Choosing send closes the dialog and starts the share screen in send mode, which shows
        // the IP field.
        click(choice, R.id.btn_send_data);
        Activity share = next(settings);
        assertTrue(share instanceof ShareDataActivity);
        assertTrue(share.findViewById(R.id.etIp).isShown());
        assertFalse(choice.isShowing());
    }

    @Test
    public void sendCheckedAreas() throws Exception {
        saveSample();
        // The listener is bound before the send so the app's connection finds it, and
        // try-with-resources closes it at the end.
        try (ServerSocket peer = new ServerSocket(8080, 50, InetAddress.getLoopbackAddress())) {
            FutureTask<String> received = new FutureTask<>(() -> {
                try (Socket socket = peer.accept()) {
                    // The \A delimiter makes next() return the whole stream, so the read ends only
                    // when the sender closes the connection.
                    return new Scanner(socket.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                }
            });
            new Thread(received).start();
            Activity share = openSend();
            ListView areas = share.findViewById(R.id.listView);
            // Only the first row, area 10, is checked.
            click(row(areas, 0));
            type(share, R.id.etIp, "127.0.0.1");
            click(share.findViewById(R.id.btn_send));

            // Waits at most ten seconds, so a sender that never closes fails the test instead of
            // hanging it.
            String text = received.get(10, TimeUnit.SECONDS);
            // The sent document ends with a closing brace followed by \n\r; the receive tests send
            // the same ending.
            assertTrue(text.endsWith("}\n\r"));
            JSONObject area = new JSONObject(text).getJSONArray("data").getJSONObject(0);
            assertEquals(1, new JSONObject(text).getJSONArray("data").length());
            // Traced from saveSample: area 10, Kitchen, on hub 1, with its hub copy 1, device 100,
            // camera 5, shortcut 7 and link 200.
            assertEquals("10 Kitchen 1 1 100 5 7 200", area.getLong("id") + " " + area.getString("title") + " "
                    + area.getLong("hubId") + " " + area.getJSONArray("hubModels").getJSONObject(0).getLong("id") + " "
                    + area.getJSONArray("deviceModels").getJSONObject(0).getLong("id") + " "
                    + area.getJSONArray("cameraModels").getJSONObject(0).getLong("id") + " "
                    + area.getJSONArray("shortcutModels").getJSONObject(0).getLong("id") + " "
                    + area.getJSONArray("shortcutDeviceModels").getJSONObject(0).getLong("id"));
            assertTrue(waitUntil(share::isFinishing));
            assertEquals(app.getString(R.string.msg_share_data_send_success), toast());
            // Only the sent row shows the OK icon; the unchecked row's icon stays hidden.
            assertEquals(R.drawable.ic_status_ok, statusIcon(areas, 0));
            assertEquals(0, statusIcon(areas, 1));
        }
    }

    @Test
    public void sendErrors() throws Exception {
        saveSample();
        Activity share = openSend();
        // The checks run in order: an empty IP is reported first, then an empty choice, and only
        // then is a connection tried.
        click(share.findViewById(R.id.btn_send));
        assertEquals(app.getString(R.string.msg_share_data_ip_empty), toast());

        type(share, R.id.etIp, "127.0.0.1");
        click(share.findViewById(R.id.btn_send));
        assertEquals(app.getString(R.string.msg_share_data_choice_empty), toast());

        ListView areas = share.findViewById(R.id.listView);
        click(row(areas, 0));
        // No socket listens on port 8080 in this test, so the connection fails, the row shows the
        // cancel icon and the screen stays open.
        click(share.findViewById(R.id.btn_send));
        assertEquals(app.getString(R.string.msg_share_data_send_fail), toast());
        assertEquals(R.drawable.ic_status_cancel, statusIcon(areas, 0));
        assertFalse(share.isFinishing());
    }

    @Test
    public void receiveReplacesAllData() throws Exception {
        saveSample();
        ActivityController<ShareDataActivity> controller = openReceive();
        try {
            sendToPhone(DOCUMENT + "\n\r");
            assertTrue(waitUntil(controller.get()::isFinishing));
            assertEquals(app.getString(R.string.msg_share_data_receive_success), toast());

            // None of the sample's ids remain and only the document's are stored, so the import
            // replaces rather than merges; hub 2, listed in both areas, is stored once.
            assertEquals("[2]", ids(HubModel.class));
            assertEquals("[30, 31]", ids(AreaModel.class));
            assertEquals("[300]", ids(DeviceModel.class));
            assertEquals("[6]", ids(CameraModel.class));
            assertEquals("[8]", ids(ShortcutModel.class));
            assertEquals("[400]", ids(ShortcutDeviceModel.class));
            AreaModel hall = Realm.getDefaultInstance().where(AreaModel.class).equalTo("id", 30L).findFirst();
            // The imported area keeps its hub id and its nested device list.
            assertEquals("Hall 2 300", hall.getTitle() + " " + hall.getHubId() + " " + hall.getDeviceModels().get(0).getId());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void badDocumentKeepsDataAndCancelStopsListening() throws Exception {
        saveSample();
        ActivityController<ShareDataActivity> controller = openReceive();
        try {
            // The id is a string where a number is expected, so parsing fails, the stored sample
            // stays as it was and the screen keeps waiting.
            sendToPhone("{\"data\":[{\"id\":\"not a number\"}]}\n\r");
            assertEquals(app.getString(R.string.msg_share_data_receive_parser_failed), toast());
            assertEquals("[1]", ids(HubModel.class));
            assertEquals("[10, 11]", ids(AreaModel.class));
            assertEquals("[100]", ids(DeviceModel.class));
            assertFalse(controller.get().isFinishing());

            // Cancel finishes the screen.
            click(controller.get().findViewById(R.id.btn_cancel_server));
            assertTrue(controller.get().isFinishing());
        } finally {
            controller.destroy();
        }
        // the port is freed once the server thread has left accept(), which may take a moment
        assertTrue("still listening", waitUntil(() -> {
            // Binding succeeds only once nothing holds the port; a BindException returns false,
            // which tells waitUntil that the port is still held.
            try (ServerSocket free = new ServerSocket(8080, 50, InetAddress.getLoopbackAddress())) {
                return true;
            } catch (BindException inUse) {
                return false;
            }
        }));
    }

    /** Hub 1 with areas 10 (a device, camera, shortcut and link) and 11 (empty). */
    private static void saveSample() {
        // Builds the objects unmanaged and hands them to save() in one call; the device is
        // reachable both through the kitchen's list and through the link.
        DeviceModel device = new DeviceModel();
        device.setId(100);
        device.setTitle("Lamp");
        device.setAddress("12345");
        device.setAreaId(10);
        device.setDeviceTypeId(3);
        RealmList<DeviceModel> devices = new RealmList<>();
        devices.add(device);
        AreaModel kitchen = new AreaModel("Kitchen", 1, devices);
        kitchen.setId(10);
        AreaModel porch = new AreaModel("Porch", 1, new RealmList<>());
        porch.setId(11);
        CameraModel camera = new CameraModel();
        camera.setId(5);
        camera.setTitle("Door");
        camera.setPath("rtsp://127.0.0.1/door");
        camera.setAreaId(10);
        ShortcutModel shortcut = new ShortcutModel();
        shortcut.setId(7);
        shortcut.setTitle("Evening");
        shortcut.setAreaId(10);
        ShortcutDeviceModel link = new ShortcutDeviceModel();
        // Link 200 ties device 100 to shortcut 7.
        link.updateData(200, device, 7);
        save(new HubModel(1, "Hub", "127.0.0.1", "5000", "home", "secret", "127.0.0.1", "t1"),
                kitchen, porch, camera, shortcut, link);
    }

    private Activity openSend() throws Exception {
        // Mode 0 opens the send screen. The wait covers the area list, which may be filled after
        // the screen starts, and expects exactly the two sample areas.
        Activity share = start(ShareDataActivity.createIntent(app, 0));
        ListView areas = share.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2));
        return share;
    }

    /** The receive screen, once it listens on port 8080; the test destroys it, as the system would. */
    private ActivityController<ShareDataActivity> openReceive() throws Exception {
        // Mode 1 opens the receive screen; openReceive takes the loading message beginning with
        // the wait text as the sign that it listens.
        ActivityController<ShareDataActivity> controller = Robolectric.buildActivity(ShareDataActivity.class,
                ShareDataActivity.createIntent(app, 1)).setup();
        TextView message = controller.get().findViewById(R.id.tvLoadingMsg);
        assertTrue(waitUntil(() -> text(message).startsWith(app.getString(R.string.msg_loading_share_data_wait))));
        return controller;
    }

    /** The other phone: sends the text to this phone's port 8080 and closes. */
    private static void sendToPhone(String text) throws Exception {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 8080)) {
            OutputStream out = socket.getOutputStream();
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter, so it reflects the adapter's current state
        // rather than what is drawn on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The drawable the row's status icon shows, or 0 when the icon is hidden. */
    private static int statusIcon(ListView list, int position) {
        ImageView icon = row(list, position).findViewById(R.id.ivStatus);
        // Gives the resource id the drawable was created from, so it can be compared with
        // R.drawable values.
        return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    private static String ids(Class<? extends RealmObject> type) throws Exception {
        List<Object> ids = new ArrayList<>();
        // Sorted by id and printed through List.toString, for example "[10, 11]"; each type passed
        // in needs a public getId().
        for (RealmObject object : Realm.getDefaultInstance().where(type).findAllSorted("id")) {
            ids.add(type.getMethod("getId").invoke(object));
        }
        return ids.toString();
    }
}
