/*
 * Drives the Settings screens as a user would, through the UserSteps helpers on top of AppHost's
 * launch, and checks both what the screens show and what lands in the default Realm. Each test
 * launches the app first, then seeds hubs, areas, devices, shortcut links and cameras with the
 * private builders, which all write through AppHost.save, before it opens the Settings row it
 * needs. The screens therefore read the seeded data when they open. The two device-adding tests
 * point the hub at a HubPeer or at a refused port and check the frame or the toast; the other
 * tests give each hub a small fixed port.
 */
package com.app.orahome;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.orahome.asyntask.ScreenStopper;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.CameraModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;

import io.realm.Realm;
import io.realm.RealmList;

import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.open;
import static com.app.orahome.UserSteps.select;
import static com.app.orahome.UserSteps.settle;
import static com.app.orahome.UserSteps.tap;
import static com.app.orahome.UserSteps.text;
import static com.app.orahome.UserSteps.texts;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Areas and devices made, edited, deleted and listed from Settings, and the command table.
 */
public class AreasDevicesTest extends AppHost {

    /**
     * One Realm handle for the test's reads: the assertions query it after the UI steps to see
     * what the screens stored.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /** Opens Settings from the home screen's left icon, then the Settings row given. */
    private static Activity fromSettings(Activity main, int row) {
        // The inner open reaches Settings through the home screen's left header icon; the outer
        // open taps the given row there and returns the screen it starts.
        return open(open(main, R.id.ivHeaderLeft), row);
    }

    private static void hub(long id, String name, int port) {
        // The name is what the area dialog's hub spinner shows, as editArea checks through
        // getHubName; the id is the key that areas point at.
        save(new HubModel(id, name, "127.0.0.1", String.valueOf(port), "", "", "127.0.0.1", ""));
    }

    private static AreaModel area(long id, String title, long hubId) {
        AreaModel area = new AreaModel(title, hubId, new RealmList<>());
        // The id is set before saving because save replaces any stored area with the same key.
        area.setId(id);
        save(area);
        return area;
    }

    private static DeviceModel device(long id, String title, String address, AreaModel area, int typeId) {
        DeviceModel device = new DeviceModel();
        device.setId(id);
        device.setTitle(title);
        device.setAddress(address);
        device.setAreaId(area.getId());
        device.setDeviceTypeId(typeId);
        // The device is stored through its area: it joins the list and the whole area is saved
        // again. Since save puts this object in place of the stored area, later devices for the
        // same area must be added to the same returned AreaModel, or the earlier ones drop out of
        // the area's list.
        area.getDeviceModels().add(device);
        save(area);
        return device;
    }

    private static void link(long id, DeviceModel device, long shortcutId) {
        ShortcutDeviceModel link = new ShortcutDeviceModel();
        // updateData fills the link from the device, the link id and the shortcut id; editDevice
        // later reads the title and type off the stored link.
        link.updateData(id, device, shortcutId);
        save(link);
    }

    @Test
    public void createArea() {
        Activity main = launch();
        hub(1, "Home", 1);
        hub(2, "Office", 2);
        // The hubs are saved before the area screen opens, so its create dialog can list them.
        Activity areas = fromSettings(main, R.id.btn_area);
        click(areas.findViewById(R.id.btn_add_area));
        Dialog create = dialog();
        type(create, R.id.et_area_name, "Kitchen");
        // Position 1 is the second hub saved, Office with id 2, which the hubId assertion checks.
        select(create.findViewById(R.id.sp_hub), 1);
        click(create, R.id.btn_add);

        AreaModel area = realm.where(AreaModel.class).findFirst();
        assertEquals("Kitchen", area.getTitle());
        assertEquals(2, area.getHubId());
        assertFalse(create.isShowing());
        assertEquals(List.of("Kitchen"), texts(areas.findViewById(R.id.listView), R.id.tvTitle));
        assertEquals(View.VISIBLE, areas.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void editArea() {
        Activity main = launch();
        hub(1, "Home", 1);
        hub(2, "Office", 2);
        hub(3, "Garage", 3);
        // The area sits on hub 2, so the edit dialog's spinner must open on Office before anything
        // is changed.
        area(10, "Kitchen", 2);
        Activity areas = fromSettings(main, R.id.btn_area);
        tap(areas.findViewById(R.id.listView), 0);
        Dialog edit = dialog();
        assertEquals("Office", ((HubModel) ((Spinner) edit.findViewById(R.id.sp_hub)).getSelectedItem()).getHubName());
        type(edit, R.id.et_area_name, "Cellar");
        // Position 2 is Garage, id 3.
        select(edit.findViewById(R.id.sp_hub), 2);
        click(edit, R.id.btn_update);

        AreaModel area = realm.where(AreaModel.class).findFirst();
        assertEquals("Cellar", area.getTitle());
        assertEquals(3, area.getHubId());
        assertEquals(List.of("Cellar"), texts(areas.findViewById(R.id.listView), R.id.tvTitle));
    }

    /** An area whose hub is no longer stored still opens for editing. */
    @Test
    public void editAreaWithNoHub() {
        Activity main = launch();
        // No hub is saved, so hub id 1 matches nothing when the dialog fills its spinner.
        area(10, "Kitchen", 1);
        tap(fromSettings(main, R.id.btn_area).findViewById(R.id.listView), 0);
        assertEquals("Kitchen", text(dialog().findViewById(R.id.et_area_name)));
    }

    /** Deleting an area takes its devices, their links, its shortcuts and cameras; not the others'. */
    @Test
    public void deleteArea() {
        Activity main = launch();
        hub(1, "Home", 1);
        AreaModel kitchen = area(10, "Kitchen", 1);
        AreaModel hall = area(20, "Hall", 1);
        DeviceModel lamp = device(100, "Lamp", "10001", kitchen, 1);
        DeviceModel fan = device(200, "Fan", "10002", hall, 2);
        ShortcutModel shortcut = new ShortcutModel();
        shortcut.setId(1);
        shortcut.setAreaId(10);
        CameraModel camera = new CameraModel();
        camera.setId(1);
        camera.setAreaId(10);
        CameraModel other = new CameraModel();
        other.setId(2);
        other.setAreaId(20);
        save(shortcut, camera, other);
        // Trace of what the delete must take: lamp is in Kitchen, so link 1 goes with it; shortcut
        // 1 belongs to Kitchen, so link 2 goes with the shortcut although fan stays; link 3 (fan,
        // shortcut 8) is the only link left. Camera 1 goes with Kitchen and camera 2 stays.
        link(1, lamp, 7);
        link(2, fan, 1);
        link(3, fan, 8);
        Activity areas = fromSettings(main, R.id.btn_area);
        // Row 0 opens Kitchen's dialog; the remaining list shows only Hall.
        tap(areas.findViewById(R.id.listView), 0);
        click(dialog(), R.id.btn_delete);

        assertEquals(List.of(hall), realm.where(AreaModel.class).findAll());
        assertEquals(List.of(fan), realm.where(DeviceModel.class).findAll());
        assertEquals(0, realm.where(ShortcutModel.class).findAll().size());
        assertEquals(3, realm.where(ShortcutDeviceModel.class).findFirst().getId());
        assertEquals(1, realm.where(ShortcutDeviceModel.class).findAll().size());
        assertEquals(2, realm.where(CameraModel.class).findFirst().getId());
        assertEquals(1, realm.where(CameraModel.class).findAll().size());
        assertEquals(List.of("Hall"), texts(areas.findViewById(R.id.listView), R.id.tvTitle));
    }

    /** No hub, or an empty name, shows the input error and saves nothing. */
    @Test
    public void areaInputErrors() throws Exception {
        Activity main = launch();
        Activity areas = fromSettings(main, R.id.btn_area);
        click(areas.findViewById(R.id.btn_add_area));
        Dialog create = dialog();
        type(create, R.id.et_area_name, "Kitchen");
        // No hub is saved yet, so the dialog has a name but no hub to pick.
        click(create, R.id.btn_add);
        assertEquals("Please fill in all fields", toast());

        // The hub is saved while the area screen stays open, and a fresh dialog is opened after it
        // so that it lists the hub.
        hub(1, "Home", 1);
        click(areas.findViewById(R.id.btn_add_area));
        create = dialog();
        // A name of spaces only gets the same error as an empty one, and the dialog stays open.
        type(create, R.id.et_area_name, "  ");
        click(create, R.id.btn_add);
        assertEquals("Please fill in all fields", toast());
        assertTrue(create.isShowing());
        assertEquals(0, realm.where(AreaModel.class).findAll().size());
    }

    /** The loading dialog the screen shows while a frame goes to the hub, once it is closed. */
    private static Callable<Boolean> loadingClosed() {
        // Read when called, so this must be called right after the step that shows the loading
        // dialog; a dialog shown later would take its place.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ScreenStopper);
        return () -> !loading.isShowing();
    }

    @Test
    public void addDevice() throws Exception {
        // The peer is closed by the try block even when an assertion fails.
        try (HubPeer peer = new HubPeer()) {
            Activity main = launch();
            hub(1, "Home", peer.port());
            area(10, "Kitchen", 1);
            area(20, "Hall", 1);
            Activity devices = fromSettings(main, R.id.btn_add_device);
            click(devices.findViewById(R.id.btn_add_device));
            Dialog create = dialog();
            type(create, R.id.et_device_name, "Blind");
            // Type position 3 is type id 4, as positions run one below the type id (editDevice
            // shows 3 at position 2); area position 1 is Hall, id 20.
            select(create.findViewById(R.id.sp_device_type), 3);
            select(create.findViewById(R.id.sp_device_area), 1);
            click(create, R.id.btn_add);

            DeviceModel device = realm.where(DeviceModel.class).findFirst();
            assertEquals("Blind", device.getTitle());
            assertEquals(4, device.getDeviceTypeId());
            assertEquals(20, device.getAreaId());
            // The test does not fix the address, so only its range is checked, and the frame
            // expected at the hub is built from it.
            int address = Integer.parseInt(device.getAddress());
            assertTrue(address >= 10000 && address < 65535);
            assertEquals(List.of(device), realm.where(AreaModel.class).equalTo("id", 20).findFirst().getDeviceModels());
            // Type 4 goes out as code 008, the same code the command table lists for a type-4
            // device.
            assertEquals("[" + address + "|008|000]", peer.next());
            assertTrue(waitUntil(loadingClosed()));
            // settle runs what is still queued, so a toast posted after the dialog closed would be
            // counted; none is expected on success.
            settle();
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    /** A hub that refuses the connection shows its toast, and the loading dialog still closes. */
    @Test
    public void addDeviceHubDown() throws Exception {
        int closed;
        // Binding port 0 and closing the socket yields a port that was just free, so the
        // connection to the hub is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Activity main = launch();
        hub(1, "Home", closed);
        area(10, "Kitchen", 1);
        Activity devices = fromSettings(main, R.id.btn_add_device);
        click(devices.findViewById(R.id.btn_add_device));
        Dialog create = dialog();
        type(create, R.id.et_device_name, "Lamp");
        click(create, R.id.btn_add);
        assertTrue(waitUntil(loadingClosed()));
        assertEquals("Could not connect to the hub", toast());
        // The device stays stored although its frame could not be sent.
        assertEquals(1, realm.where(DeviceModel.class).findAll().size());
    }

    /** An empty name, or no area to put the device in, shows the input error and saves nothing. */
    @Test
    public void deviceInputErrors() throws Exception {
        Activity main = launch();
        // No area exists yet, so the area spinner has nothing to pick.
        Activity devices = fromSettings(main, R.id.btn_add_device);
        click(devices.findViewById(R.id.btn_add_device));
        Dialog create = dialog();
        type(create, R.id.et_device_name, "Lamp");
        click(create, R.id.btn_add);
        assertEquals("Please fill in all fields", toast());

        hub(1, "Home", 1);
        area(10, "Kitchen", 1);
        click(devices.findViewById(R.id.btn_add_device));
        create = dialog();
        // This time the name is left empty while an area is available.
        click(create, R.id.btn_add);
        assertEquals("Please fill in all fields", toast());
        assertTrue(create.isShowing());
        assertEquals(0, realm.where(DeviceModel.class).findAll().size());
    }

    private Dialog openDevice(Activity main) {
        ExpandableListView list = fromSettings(main, R.id.btn_add_device).findViewById(R.id.listView);
        // The first tap expands group 0, Kitchen; position 1 is then its first device, whose tap
        // opens the edit dialog.
        tap(list, 0);
        tap(list, 1);
        return dialog();
    }

    @Test
    public void editDevice() {
        Activity main = launch();
        hub(1, "Home", 1);
        AreaModel kitchen = area(10, "Kitchen", 1);
        DeviceModel lamp = device(100, "Lamp", "10001", kitchen, 3);
        // The link points at shortcut 7, which is never stored; it only needs to carry the
        // device's title and type.
        link(1, lamp, 7);
        Dialog edit = openDevice(main);
        // Type id 3 shows at spinner position 2.
        assertEquals(2, ((Spinner) edit.findViewById(R.id.sp_device_type)).getSelectedItemPosition());
        // The area is shown as text in the edit dialog rather than a spinner.
        assertEquals("Kitchen", text(edit.findViewById(R.id.et_device_area)));
        type(edit, R.id.et_device_name, "Fan");
        // Position 1 is type id 2, which both the device and its link must take.
        select(edit.findViewById(R.id.sp_device_type), 1);
        click(edit, R.id.btn_update);

        assertEquals("Fan", lamp.getTitle());
        assertEquals(2, lamp.getDeviceTypeId());
        ShortcutDeviceModel linked = realm.where(ShortcutDeviceModel.class).findFirst();
        assertEquals("Fan", linked.getTitle());
        assertEquals(2, linked.getDeviceTypeId());
        assertFalse(edit.isShowing());
    }

    @Test
    public void deleteDevice() {
        Activity main = launch();
        hub(1, "Home", 1);
        AreaModel kitchen = area(10, "Kitchen", 1);
        DeviceModel lamp = device(100, "Lamp", "10001", kitchen, 3);
        DeviceModel fan = device(200, "Fan", "10002", kitchen, 2);
        link(1, lamp, 7);
        link(2, fan, 7);
        // Both links name shortcut 7, so only fan's link, id 2, must stay.
        click(openDevice(main), R.id.btn_delete);

        assertEquals(List.of(fan), kitchen.getDeviceModels());
        assertEquals(List.of(fan), realm.where(DeviceModel.class).findAll());
        assertEquals(2, realm.where(ShortcutDeviceModel.class).findFirst().getId());
        assertEquals(1, realm.where(ShortcutDeviceModel.class).findAll().size());
    }

    /** Areas as groups with their devices; a group opens and closes on a tap; changes show. */
    @Test
    public void listDevicesByArea() {
        Activity main = launch();
        hub(1, "Home", 1);
        AreaModel kitchen = area(10, "Kitchen", 1);
        area(20, "Hall", 1);
        device(100, "Lamp", "10001", kitchen, 3);
        ExpandableListView list = fromSettings(main, R.id.btn_add_device).findViewById(R.id.listView);
        // Two collapsed groups give two rows; expanding Kitchen adds its one device as a third
        // row.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getCount());
        tap(list, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals(3, list.getCount());
        assertEquals("Lamp", text(list.getChildAt(1).findViewById(R.id.tvTitle)));
        // Opening a group animates its children with an alpha animation; closing uses a translate
        // animation, checked below.
        assertTrue(shadowOf(list.getChildAt(1)).getAnimations().get(0) instanceof AlphaAnimation);

        // A device saved while the screen is open must appear after settle, giving four rows,
        // without the list being reopened.
        device(101, "Fan", "10002", kitchen, 2);
        settle();
        assertEquals(4, list.getCount());
        tap(list, 0);
        assertTrue(shadowOf(list.getChildAt(1)).getAnimations().get(0) instanceof TranslateAnimation);
        assertFalse(list.isGroupExpanded(0));
        assertEquals(2, list.getCount());
    }

    /** Each device's labels with the frames the hub takes; a pull rebuilds the table. */
    @Test
    public void commandTable() throws Exception {
        Activity main = launch();
        hub(1, "Home", 1);
        AreaModel kitchen = area(10, "Kitchen", 1);
        // A type-4 device has three frames, 000 to 002, labelled Close, Open, Close.
        device(100, "Blind", "10001", kitchen, 4);
        Activity data = fromSettings(main, R.id.btn_data);
        ListView list = data.findViewById(R.id.listView);
        assertEquals(List.of("[10001|008|000]", "[10001|008|001]", "[10001|008|002]"), texts(list, R.id.tvDeviceCode));
        assertEquals(List.of("Close", "Open", "Close"), texts(list, R.id.tvDeviceStatus));

        device(101, "Lamp", "10002", kitchen, 1);
        // The list is looked up again after the pull before its rows are read.
        pull(data.findViewById(R.id.swipeContainer));
        list = data.findViewById(R.id.listView);
        // After the refresh the Lamp's two frames come first, then a row reading [|], then the
        // Blind's three.
        assertEquals(List.of("[10002|001|000]", "[10002|001|001]", "[|]", "[10001|008|000]", "[10001|008|001]",
                "[10001|008|002]"), texts(list, R.id.tvDeviceCode));
    }

    /**
     * A finger drawn down over the list from its top, as a pull to refresh. The layout acts when
     * its spinner's animation ends, which the host's renderer reports and Robolectric does not:
     * that report is made here.
     */
    private static void pull(ViewGroup swipe) throws Exception {
        // Every event carries the same time t; the finger goes down at y 10 and moves in 30 px
        // steps down to 900.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
        // onAnimationEnd is not public on View, so it is reached by reflection and called on the
        // spinner child, found by its class's simple name.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                animationEnd.invoke(swipe.getChildAt(i));
            }
        }
        // settle runs the work the refresh started, so the rebuilt table is on screen when the
        // test reads it.
        settle();
    }
}
