/*
 * Drives the shortcut screens of area 1 in Robolectric, checking what they show and what they
 * store. The @Before seed stores hub 1, area 1 with its four devices and shortcut 1 before each
 * test. Most tests link devices to shortcut 1 through link(), open a screen with shortcutList,
 * shortcutView or the control page's shortcut group, act through UserSteps, and then read the
 * stored links back in id order through links(). The run tests also hand the started
 * SmartHomeService to Robolectric and check, in order, the frames that hub.next() returns.
 */
package com.app.orahome;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.orahome.activity.ControlActivity;
import com.app.orahome.activity.ShortcutActivity;
import com.app.orahome.activity.ShortcutViewActivity;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.network.SmartHomeService;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static com.app.orahome.UserSteps.back;
import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.select;
import static com.app.orahome.UserSteps.settle;
import static com.app.orahome.UserSteps.tap;
import static com.app.orahome.UserSteps.text;
import static com.app.orahome.UserSteps.texts;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.touch;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shortcuts (scenes) of an area: the shortcut screens and a run through SmartHomeService. Area 1
 * of hub 1 (a HubPeer) holds a light (address 12), a curtain (13), an air conditioner (14) and a
 * fan (15); shortcut 1 "Evening" belongs to area 1.
 */
public class ShortcutsTest extends AreaPages {

    /**
     * Every Realm instance in this process reads the same store, so this field sees what the
     * screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Realm realm = Realm.getDefaultInstance();

    /**
     * Each device is stored with area 1; the fourth argument to newDevice is the device type id.
     */
    @Before
    public void seed() {
        RealmList<DeviceModel> devices = new RealmList<>();
        devices.add(newDevice(1, "Light", "12", 1, 1));
        devices.add(newDevice(2, "Curtain", "13", 4, 1));
        devices.add(newDevice(3, "Air", "14", 9, 1));
        devices.add(newDevice(4, "Fan", "15", 2, 1));
        AreaModel area = new AreaModel("Living", 1, devices);
        area.setId(1);
        // The hub's port is taken from the hub field, so the app's control page reaches the hub
        // that hub.next() reads from.
        save(new HubModel(1, "Hub", "127.0.0.1", String.valueOf(hub.port()), "home", "pass", "127.0.0.1", "token"),
                area, shortcut(1, "Evening", 1));
    }

    private static DeviceModel newDevice(long id, String title, String address, int type, long areaId) {
        DeviceModel d = new DeviceModel();
        d.setId(id);
        d.setTitle(title);
        d.setAddress(address);
        d.setAreaId(areaId);
        d.setDeviceTypeId(type);
        return d;
    }

    private static ShortcutModel shortcut(int id, String title, long areaId) {
        ShortcutModel shortcut = new ShortcutModel();
        shortcut.setId(id);
        shortcut.setTitle(title);
        shortcut.setAreaId(areaId);
        return shortcut;
    }

    /** Links the device to shortcut 1 with the given delay and state, as the screens do. */
    private static void link(long id, DeviceModel device, int timer, int status) {
        ShortcutDeviceModel sd = new ShortcutDeviceModel();
        // The last argument of updateData is the shortcut id, so every link made here belongs to
        // shortcut 1.
        sd.updateData(id, device, 1);
        sd.setTimer(timer);
        sd.setStatus(status);
        save(sd);
    }

    private List<ShortcutDeviceModel> links() {
        // Sorting by id makes get(0) and get(1) the links with ids 1 and 2, in the order the tests
        // create them.
        return realm.where(ShortcutDeviceModel.class).equalTo("shortcutId", 1).findAllSorted("id");
    }

    /** Runs the shortcut screen of area 1, as its own intent starts it. */
    private ListView shortcutList() {
        Activity shortcuts = start(ShortcutActivity.createIntent(app, 1));
        return shortcuts.findViewById(R.id.listView);
    }

    /** Runs the device screen of shortcut 1, as its own intent starts it. */
    private ShortcutViewActivity shortcutView() {
        return (ShortcutViewActivity) start(ShortcutViewActivity.createIntent(app, 1, "Evening"));
    }

    /** On an area's control page, scrolls the icon strip to its last icon, the shortcut group. */
    private static View shortcutIcon(Activity control) throws Exception {
        RecyclerView icons = control.findViewById(R.id.listView);
        // The strip fills its rows after the screen starts, so reading a child before this wait
        // could find none.
        assertTrue(waitUntil(() -> icons.getChildCount() > 0));
        int last = icons.getAdapter().getItemCount() - 1;
        // The last icon can lie outside the drawn rows, and findViewByPosition returns null for
        // such a position until the strip scrolls to it and lays out.
        icons.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        View icon = icons.getLayoutManager().findViewByPosition(last);
        // The title is checked against entry 7 of array_devices, which proves that the last icon
        // is the one that was reached.
        assertEquals(control.getResources().getStringArray(R.array.array_devices)[7], text(icon.findViewById(R.id.tvTitle)));
        return icon;
    }

    /** Taps the shortcut group and returns its list of shortcuts. */
    private static ListView shortcutGroup(Activity control) throws Exception {
        View icon = shortcutIcon(control);
        // A short tap expands the group in place under child_fragment_container. The long press in
        // openShortcutsFromControlPage starts ShortcutActivity instead.
        touch((ViewGroup) icon.getParent(), icon, false);
        ListView list = control.findViewById(R.id.child_fragment_container).findViewById(R.id.listView);
        assertTrue(waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    @Test
    public void openShortcutsFromControlPage() throws Exception {
        // A shortcut stored for area 2 makes the count of 1 below prove that the list shows only
        // shortcuts of area 1.
        save(shortcut(2, "Elsewhere", 2));
        Activity control = openArea(0);
        // The hub is expected to get "ping" before anything else when the area opens.
        assertEquals("ping", hub.next());
        View icon = shortcutIcon(control);
        touch((ViewGroup) icon.getParent(), icon, true);

        Activity shortcuts = next(control);
        assertEquals(ShortcutActivity.class, shortcuts.getClass());
        ListView list = shortcuts.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("\u2022   Evening", text(list.getChildAt(0)));
    }

    @Test
    public void createShortcut() throws Exception {
        ListView list = shortcutList();
        click(((Activity) list.getContext()).findViewById(R.id.btn_add_context));
        Dialog dialog = dialog();
        // A name made only of spaces is rejected with error_msg_input, and the store still holds
        // only the seeded shortcut.
        type(dialog, R.id.et_shortcut_name, "  ");
        click(dialog, R.id.btn_add);
        assertEquals(app.getString(R.string.error_msg_input), toast());
        assertEquals(1, realm.where(ShortcutModel.class).findAll().size());

        type(dialog, R.id.et_shortcut_name, "Night");
        click(dialog, R.id.btn_add);
        assertFalse(dialog.isShowing());
        // Id 2 follows the seeded shortcut 1, and the new shortcut takes the area of the screen,
        // which is 1.
        ShortcutModel created = realm.where(ShortcutModel.class).equalTo("id", 2).findFirst();
        assertEquals("Night", created.getTitle());
        assertEquals(1, created.getAreaId());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void renameAndDeleteShortcut() {
        // The linked light lets the test check that deleting the shortcut also removes its links.
        link(1, device(1), 0, 1);
        ListView list = shortcutList();
        // A long press on the row opens the dialog that both renames and deletes.
        touch(list, list.getChildAt(0), true);
        Dialog dialog = dialog();
        type(dialog, R.id.et_shortcut_name, "Late");
        click(dialog, R.id.btn_update);
        assertEquals("Late", realm.where(ShortcutModel.class).findFirst().getTitle());
        assertEquals("\u2022   Late", text(list.getChildAt(0)));

        touch(list, list.getChildAt(0), true);
        click(dialog(), R.id.btn_delete);
        assertNull(realm.where(ShortcutModel.class).findFirst());
        assertTrue(links().isEmpty());
        // With its last shortcut gone, the list is hidden rather than left empty.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void seeShortcutDevices() {
        // Link 1 is the curtain with delay 3 and status 1, and link 2 is the light with status 0.
        // Their rows therefore read "Curtain"/open and "Light"/control_bulb_off, in link id order.
        link(1, device(2), 3, 1);
        link(2, device(1), 0, 0);
        ListView shortcuts = shortcutList();
        tap(shortcuts, 0);
        Activity view = next((Activity) shortcuts.getContext());
        ListView list = view.findViewById(R.id.listView);
        assertEquals(List.of("Curtain", "Light"), texts(list, R.id.tvDeviceName));
        assertEquals(List.of(app.getString(R.string.open), app.getString(R.string.control_bulb_off)),
                texts(list, R.id.tvDeviceStatus));
        assertEquals("3", texts(list, R.id.tvDeviceTimer).get(0));
    }

    @Test
    public void addAndRemoveDevices() throws Exception {
        link(1, device(2), 0, 0);
        ShortcutViewActivity view = shortcutView();
        click(view.findViewById(R.id.btn_add_device));
        // The request is read before next() takes the started activity, so that its result can be
        // delivered back to this screen later.
        Intent request = shadowOf(view).peekNextStartedActivity();
        Activity add = next(view);
        ExpandableListView groups = add.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> groups.getChildCount() > 0));
        tap(groups, 0);
        // Five children after expanding group 0: the group row itself and the area's four devices.
        assertEquals(5, groups.getChildCount());
        // Row 1 (the light) starts unchecked and row 2 (the curtain) starts checked, because only
        // the curtain is linked.
        assertFalse(((CheckBox) groups.getChildAt(1).findViewById(R.id.cbTitle)).isChecked());
        assertTrue(((CheckBox) groups.getChildAt(2).findViewById(R.id.cbTitle)).isChecked());

        // Each click saves at once: the light gains a link and the curtain loses its link, which
        // leaves a single link for device 1.
        click(groups.getChildAt(1));
        click(groups.getChildAt(2));
        assertEquals(1, links().size());
        assertEquals(1, links().get(0).getDeviceId());
        assertTrue(device(1).isCheck());

        back(add);
        // Hands the add screen's result back to the device screen as the system would, and the
        // screen then reloads its rows.
        shadowOf(view).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        assertEquals(List.of("Light"), texts(view.findViewById(R.id.listView), R.id.tvDeviceName));
    }

    @Test
    public void setStateAndDelay() throws Exception {
        link(1, device(1), 0, 0);
        link(2, device(3), 0, 0);
        ListView list = shortcutView().findViewById(R.id.listView);

        tap(list, 0);
        Dialog light = dialog();
        // An empty delay is refused with error_msg_input.
        type(light, R.id.etDeviceTimer, "");
        click(light, R.id.btn_update);
        assertEquals(app.getString(R.string.error_msg_input), toast());
        type(light, R.id.etDeviceTimer, "3");
        ((CompoundButton) light.findViewById(R.id.swStatus)).setChecked(true);
        click(light, R.id.btn_update);
        // Delay 3 and the switch turned on are saved to the light's link as timer 3 and status 1.
        assertEquals(3, links().get(0).getTimer());
        assertEquals(1, links().get(0).getStatus());

        tap(list, 1);
        Dialog air = dialog();
        ((CompoundButton) air.findViewById(R.id.swStatus)).setChecked(true);
        type(air, R.id.etDeviceTimer, "2");
        type(air, R.id.etTemperature, "33");
        click(air, R.id.btn_update);
        // Temperature 33 is refused with the air conditioner's own message, and the link keeps val
        // 0.
        assertEquals(app.getString(R.string.error_msg_input_air), toast());
        assertEquals(0, links().get(1).getVal());
        type(air, R.id.etTemperature, "18");
        click(air, R.id.btn_update);
        assertEquals(2, links().get(1).getTimer());
        assertEquals(1, links().get(1).getStatus());
        assertEquals(18, links().get(1).getVal());
        // After the air conditioner is saved, the light's row still shows its delay of 3.
        assertEquals("3", texts(list, R.id.tvDeviceTimer).get(0));
    }

    @Test
    public void setStatusAndLevelFromSpinners() {
        link(1, device(2), 0, 0);
        link(2, device(4), 0, 0);
        ListView list = shortcutView().findViewById(R.id.listView);

        tap(list, 0);
        Dialog curtain = dialog();
        // Choosing position 1 in the curtain's status spinner saves status 1.
        select(curtain.findViewById(R.id.spStatus), 1);
        click(curtain, R.id.btn_update);
        assertEquals(1, links().get(0).getStatus());

        tap(list, 1);
        Dialog fan = dialog();
        // The fan's dialog opens with its spinner at position 4.
        assertEquals(4, ((Spinner) fan.findViewById(R.id.spStatus)).getSelectedItemPosition());
        select(fan.findViewById(R.id.spStatus), 2);
        click(fan, R.id.btn_update);
        // Spinner position 2 is saved as val 3 together with status 1.
        assertEquals(3, links().get(1).getVal());
        assertEquals(1, links().get(1).getStatus());
    }

    /** A level value past the spinner's levels is not saved as Off when only the delay changes. */
    @Test
    public void levelPastLastStaysOn() {
        DeviceModel fan = device(4);
        // The device is already in the store, so its setter runs inside a transaction.
        realm.executeTransaction(r -> fan.setVal(5));
        link(1, fan, 0, 1);
        tap(shortcutView().findViewById(R.id.listView), 0);
        Dialog dialog = dialog();
        type(dialog, R.id.etDeviceTimer, "2");
        // Only the delay is changed; the level of 5 must still leave status 1, not Off.
        click(dialog, R.id.btn_update);
        assertEquals(2, links().get(0).getTimer());
        assertEquals(1, links().get(0).getStatus());
    }

    @Test
    public void removeDevice() {
        link(1, device(1), 0, 0);
        ListView list = shortcutView().findViewById(R.id.listView);
        touch(list, list.getChildAt(0), true);
        // A long press on the row asks for confirmation, and btn_ok removes the link; with no
        // links left the list is hidden.
        click(dialog(), R.id.btn_ok);
        assertTrue(links().isEmpty());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Hands the service that the screen started to the host, which runs it. */
    private ServiceController<SmartHomeService> runStartedService() {
        // Robolectric records a started service without running it, so the test builds and starts
        // the service itself from that same intent.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(SmartHomeService.class.getName(), intent.getComponent().getClassName());
        // Create, then startCommand with flags 0 and start id 1, as the system does for a first
        // start.
        return Robolectric.buildService(SmartHomeService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void runShortcut() throws Exception {
        // Link 1, the curtain (address 13), has delay 0 and status 0. Link 2, the light (address
        // 12), has delay 2 and status 1.
        link(1, device(2), 0, 0);
        link(2, device(1), 2, 1);
        ListView list = shortcutGroup(start(ControlActivity.createIntent(app, 0)));
        click(list.getChildAt(0));
        // The first click on "Evening" starts the service and shows msg_service_start with the
        // shortcut's title.
        assertEquals(app.getString(R.string.msg_service_start, "Evening"), toast());

        long start = System.currentTimeMillis();
        ServiceController<SmartHomeService> service = runStartedService();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SmartHomeService.class);
        // Reporting the service as running makes the second click find it running, so that click
        // shows msg_service_is_running and starts nothing.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        click(list.getChildAt(0));
        assertEquals(app.getString(R.string.msg_service_is_running), toast());
        assertNull(shadowOf(app).getNextStartedService());

        // Frames arrive in link order. The curtain's frame comes at least 1000 ms after the start,
        // and the light's frame comes at least 2000 ms after that, matching its delay of 2.
        assertEquals("[13|008|000]", hub.next());
        long first = System.currentTimeMillis();
        assertTrue(first - start >= 1000);
        assertEquals("[12|001|001]", hub.next());
        assertTrue(System.currentTimeMillis() - first >= 2000);
        // Once the last frame is sent, the service stops itself.
        assertTrue(waitUntil(() -> shadowOf(service.get()).isStoppedBySelf()));
        service.destroy();
    }

    @Test
    public void runGoesOnPastDeviceWhoseAreaIsGone() throws Exception {
        // HubActivity.deleteHub deletes the hub's areas but keeps their devices' shortcut links.
        link(1, newDevice(9, "Gone", "19", 1, 2), 0, 1);
        // Only the light's frame is expected, so the run gets past the link whose device has no
        // area.
        link(2, device(1), 0, 1);
        ListView list = shortcutGroup(start(ControlActivity.createIntent(app, 0)));
        click(list.getChildAt(0));
        ServiceController<SmartHomeService> service = runStartedService();
        assertEquals("[12|001|001]", hub.next());
        assertTrue(waitUntil(() -> shadowOf(service.get()).isStoppedBySelf()));
        service.destroy();
    }
}
