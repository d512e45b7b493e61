/*
 * Drives the camera screens from an area's control page: AreaPages starts a loopback hub and saves
 * area 1 with one type-1 device, id 10 at address d10, and openArea taps its row on the home
 * screen. The camera icon's tap goes straight to the viewer in the test with one camera and to the
 * camera list in those with none or two, while a long press opens the list. Cameras are seeded
 * with addCamera and read back sorted by id. Streams are loopback ServerSockets, and a connection
 * accepted on one shows that the player opened that camera.
 */
package com.app.orahome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;

import com.app.orahome.activity.CameraActivity;
import com.app.orahome.activity.CameraViewActivity;
import com.app.orahome.model.CameraModel;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import io.realm.Realm;
import io.realm.RealmResults;

import static com.app.orahome.UserSteps.back;
import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.touch;
import static com.app.orahome.UserSteps.type;
import static com.app.orahome.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An area's cameras are added, edited, deleted and watched.
 */
public class CamerasTest extends AreaPages {

    @Test
    public void aTapWithOneCameraWatchesItAndALongPressListsThem() throws Exception {
        addArea(1, 1);
        // Port 1 carries no stream; these checks only follow which screen opens.
        addCamera(1, "Gate", "rtsp://127.0.0.1:1/live");
        Activity control = openArea(0);
        View page = page(control);
        click(page.findViewById(R.id.ivCamera));
        assertTrue(next(control) instanceof CameraViewActivity);
        page.findViewById(R.id.ivCamera).performLongClick();
        Activity list = next(control);
        assertTrue(list instanceof CameraActivity);
        assertNotNull(withText(list.findViewById(R.id.listView), "Gate"));
    }

    @Test
    public void addsACameraOnceBothFieldsAreFilled() throws Exception {
        addArea(1, 1);
        Activity control = openArea(0);
        click(page(control).findViewById(R.id.ivCamera));
        Activity list = next(control);
        click(list.getWindow().getDecorView(), R.id.btn_add_camera);
        Dialog add = dialog();
        type(add, R.id.et_camera_name, "Gate");
        click(add, R.id.btn_add);
        // With the path still empty the add is refused, and the same dialog stays open for the
        // next try.
        assertEquals("Please fill in all fields", toast());
        type(add, R.id.et_camera_path, "rtsp://127.0.0.1:1/live");
        click(add, R.id.btn_add);
        CameraModel camera = cameras().get(0);
        assertEquals("Gate", camera.getTitle());
        assertEquals("rtsp://127.0.0.1:1/live", camera.getPath());
        // The camera takes the id of the area whose page opened the list.
        assertEquals(1, camera.getAreaId());
        assertNotNull(withText(list.findViewById(R.id.listView), "Gate"));
    }

    @Test
    public void editsAndDeletesACamera() throws Exception {
        addArea(1, 1);
        addCamera(1, "Gate", "rtsp://127.0.0.1:1/live");
        Activity control = openArea(0);
        page(control).findViewById(R.id.ivCamera).performLongClick();
        Activity list = next(control);
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.listView);
        // A touch with true on a row opens that camera's edit dialog; the delete below goes
        // through the same dialog.
        touch(rows, "Gate", true);
        Dialog edit = dialog();
        type(edit, R.id.et_camera_name, "Door");
        type(edit, R.id.et_camera_path, "rtsp://127.0.0.1:2/live");
        click(edit, R.id.btn_update);
        assertEquals("Door", cameras().get(0).getTitle());
        assertEquals("rtsp://127.0.0.1:2/live", cameras().get(0).getPath());
        touch(rows, "Door", true);
        click(dialog(), R.id.btn_delete);
        assertEquals(0, cameras().size());
        // The empty-list layout may show only after queued work runs, hence the wait.
        assertTrue(waitUntil(() -> list.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE));
    }

    @Test
    public void watchesACameraAndSwitchesOnTheStrip() throws Exception {
        try (ServerSocket gate = stream(); ServerSocket door = stream()) {
            addArea(1, 1);
            addCamera(1, "Gate", "rtsp://127.0.0.1:" + gate.getLocalPort() + "/live");
            addCamera(1, "Door", "rtsp://127.0.0.1:" + door.getLocalPort() + "/live");
            Activity control = openArea(0);
            click(page(control).findViewById(R.id.ivCamera));
            Activity list = next(control);
            touch((ViewGroup) list.findViewById(R.id.listView), "Door", false);
            Activity view = next(list);
            // accept waits at most 10 s, set in stream, so a player that never connects fails the
            // test instead of hanging it.
            try (Socket played = door.accept()) {
                assertNotNull(played);
            }
            View loading = view.findViewById(R.id.loading_view);
            // The viewer's loading view must be gone before the strip is used to switch cameras.
            assertTrue(waitUntil(() -> loading.getVisibility() == View.GONE));
            touch((ViewGroup) view.findViewById(R.id.list_camera), "Gate", false);
            try (Socket played = gate.accept()) {
                assertNotNull(played);
            }
            // Back from the viewer finishes it.
            back(view);
            assertTrue(view.isFinishing());
        }
    }

    @Test
    public void controlsTheAreasDevicesWhileWatching() throws Exception {
        addArea(1, 1);
        addCamera(1, "Gate", "rtsp://127.0.0.1:1/live");
        Activity control = openArea(0);
        click(page(control).findViewById(R.id.ivCamera));
        Activity view = next(control);
        // The Lights entry of the viewer's control strip opens the controls in its fragment; the
        // switch must send device d10's frame ending 001 and store status 1.
        touch((ViewGroup) view.findViewById(R.id.list_control), "Lights", false);
        click(view.findViewById(R.id.child_fragment_container), R.id.swStatus);
        assertEquals("[d10|001|001]", frame());
        assertEquals(1, device(10).getStatus());
    }

    @Test
    public void playsTheStoredUrlOnTheHubsWifiAndTheHubsDomainElsewhere() throws Exception {
        try (ServerSocket gate = stream()) {
            // The stored URL names localhost, so the host the player uses shows whether it was
            // swapped.
            String stored = "rtsp://localhost:" + gate.getLocalPort() + "/live";
            addArea(1, 1);
            addCamera(1, "Gate", stored);
            Activity control = openArea(0);
            click(page(control).findViewById(R.id.ivCamera));
            Activity view = next(control);
            assertEquals("rtsp://127.0.0.1:" + gate.getLocalPort() + "/live", toast());
            WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            // SSID home matches the hub saved by addArea, so the next camera picked plays the
            // stored URL unchanged.
            shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setSsid("home".getBytes()).build());
            touch((ViewGroup) view.findViewById(R.id.list_camera), "Gate", false);
            assertEquals(stored, toast());
        }
    }

    private static void addCamera(long areaId, String title, String path) {
        CameraModel camera = new CameraModel();
        // The id is the count of stored cameras, so ids run 0, 1 and so on and stay unique while
        // nothing is deleted in between.
        camera.setId(cameras().size());
        camera.setTitle(title);
        camera.setPath(path);
        camera.setAreaId(areaId);
        save(camera);
    }

    private static RealmResults<CameraModel> cameras() {
        // Sorted by id, so get(0) is the first camera added.
        return Realm.getDefaultInstance().where(CameraModel.class).findAllSorted("id");
    }

    /**
     * A camera's stream port on loopback; the player's connection is taken with accept().
     */
    private static ServerSocket stream() throws Exception {
        // Port 0 picks a free port; backlog 50, bound to loopback only.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        return server;
    }
}
