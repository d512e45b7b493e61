package com.app.orahome;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
public class ShortcutsTest extends AppHost {

    private Application app;
    private HubPeer hub;
    private Realm realm;

    @Before
    public void seed() throws Exception {
        app = RuntimeEnvironment.getApplication();
        hub = new HubPeer();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(new HubModel(1, "Hub", "127.0.0.1", String.valueOf(hub.port()),
                    "home", "pass", "127.0.0.1", "token"));
            RealmList<DeviceModel> devices = new RealmList<>();
            devices.add(device(1, "Light", "12", 1, 1));
            devices.add(device(2, "Curtain", "13", 4, 1));
            devices.add(device(3, "Air", "14", 9, 1));
            devices.add(device(4, "Fan", "15", 2, 1));
            AreaModel area = new AreaModel("Living", 1, devices);
            area.setId(1);
            r.copyToRealmOrUpdate(area);
            ShortcutModel shortcut = r.createObject(ShortcutModel.class);
            shortcut.setId(1);
            shortcut.setTitle("Evening");
            shortcut.setAreaId(1);
        });
    }

    @After
    public void stopHub() throws Exception {
        hub.close();
    }

    private static DeviceModel device(long id, String title, String address, int type, long areaId) {
        DeviceModel d = new DeviceModel();
        d.setId(id);
        d.setTitle(title);
        d.setAddress(address);
        d.setAreaId(areaId);
        d.setDeviceTypeId(type);
        return d;
    }

    /** Links the device to shortcut 1 with the given delay and state, as the screens do. */
    private void link(long id, DeviceModel device, int timer, int status) {
        realm.executeTransaction(r -> {
            ShortcutDeviceModel sd = r.createObject(ShortcutDeviceModel.class);
            sd.updateData(id, device, 1);
            sd.setTimer(timer);
            sd.setStatus(status);
        });
    }

    private DeviceModel stored(long id) {
        return realm.where(DeviceModel.class).equalTo("id", id).findFirst();
    }

    private List<ShortcutDeviceModel> links() {
        return realm.where(ShortcutDeviceModel.class).equalTo("shortcutId", 1).findAllSorted("id");
    }

    /** The latest toast, once Utils.showToast's 200 ms delay has passed. */
    private static String toast() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Touches the row of the list at its centre and lifts, after a long press when asked. */
    private static void press(ViewGroup list, View row, boolean longPress) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout()
                    + ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A tap on the view, after the looper has run what the last tap queued. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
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

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** On an area's control page, scrolls the icon strip to its last icon, the shortcut group. */
    private static View shortcutIcon(Activity control) throws Exception {
        RecyclerView icons = control.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> icons.getChildCount() > 0));
        int last = icons.getAdapter().getItemCount() - 1;
        icons.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        View icon = icons.getLayoutManager().findViewByPosition(last);
        assertEquals(control.getResources().getStringArray(R.array.array_devices)[7],
                ((TextView) icon.findViewById(R.id.tvTitle)).getText().toString());
        return icon;
    }

    /** Taps the shortcut group and returns its list of shortcuts. */
    private static ListView shortcutGroup(Activity control) throws Exception {
        View icon = shortcutIcon(control);
        press((ViewGroup) icon.getParent(), icon, false);
        ListView list = control.findViewById(R.id.child_fragment_container).findViewById(R.id.listView);
        assertTrue(waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    @Test
    public void openShortcutsFromControlPage() throws Exception {
        realm.executeTransaction(r -> {
            ShortcutModel other = r.createObject(ShortcutModel.class);
            other.setId(2);
            other.setTitle("Elsewhere");
            other.setAreaId(2);
        });
        Activity main = launch();
        assertEquals("ping", hub.next());
        ListView areas = main.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> areas.getChildCount() > 0 && areas.getChildAt(0).getAlpha() == 1f));
        areas.performItemClick(areas.getChildAt(0), 0, 0);
        Activity control = next(main);
        View icon = shortcutIcon(control);
        press((ViewGroup) icon.getParent(), icon, true);

        Activity shortcuts = next(control);
        assertEquals(ShortcutActivity.class, shortcuts.getClass());
        ListView list = shortcuts.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("\u2022   Evening", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void createShortcut() {
        ListView list = shortcutList();
        click(((Activity) list.getContext()).findViewById(R.id.btn_add_context));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_shortcut_name, "  ");
        click(dialog, R.id.btn_add);
        assertEquals(app.getString(R.string.error_msg_input), toast());
        assertEquals(1, realm.where(ShortcutModel.class).findAll().size());

        type(dialog, R.id.et_shortcut_name, "Night");
        click(dialog, R.id.btn_add);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        ShortcutModel created = realm.where(ShortcutModel.class).equalTo("id", 2).findFirst();
        assertEquals("Night", created.getTitle());
        assertEquals(1, created.getAreaId());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void renameAndDeleteShortcut() {
        link(1, stored(1), 0, 1);
        ListView list = shortcutList();
        press(list, list.getChildAt(0), true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_shortcut_name, "Late");
        click(dialog, R.id.btn_update);
        assertEquals("Late", realm.where(ShortcutModel.class).findFirst().getTitle());
        ShadowLooper.idleMainLooper();
        assertEquals("\u2022   Late", ((TextView) list.getChildAt(0)).getText().toString());

        press(list, list.getChildAt(0), true);
        click(ShadowDialog.getLatestDialog(), R.id.btn_delete);
        assertNull(realm.where(ShortcutModel.class).findFirst());
        assertTrue(links().isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void seeShortcutDevices() {
        link(1, stored(2), 3, 1);
        link(2, stored(1), 0, 0);
        ListView shortcuts = shortcutList();
        shortcuts.performItemClick(shortcuts.getChildAt(0), 0, 0);
        Activity view = next((Activity) shortcuts.getContext());
        ListView list = view.findViewById(R.id.listView);
        assertEquals(2, list.getChildCount());
        assertEquals("Curtain", rowText(list, 0, R.id.tvDeviceName));
        assertEquals(app.getString(R.string.open), rowText(list, 0, R.id.tvDeviceStatus));
        assertEquals("3", rowText(list, 0, R.id.tvDeviceTimer));
        assertEquals("Light", rowText(list, 1, R.id.tvDeviceName));
        assertEquals(app.getString(R.string.control_bulb_off), rowText(list, 1, R.id.tvDeviceStatus));
    }

    @Test
    public void addAndRemoveDevices() throws Exception {
        link(1, stored(2), 0, 0);
        ShortcutViewActivity view = shortcutView();
        click(view.findViewById(R.id.btn_add_device));
        Intent request = shadowOf(view).peekNextStartedActivity();
        Activity add = next(view);
        ExpandableListView groups = add.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> groups.getChildCount() > 0));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(5, groups.getChildCount());
        assertFalse(((CheckBox) groups.getChildAt(1).findViewById(R.id.cbTitle)).isChecked());
        assertTrue(((CheckBox) groups.getChildAt(2).findViewById(R.id.cbTitle)).isChecked());

        click(groups.getChildAt(1));
        click(groups.getChildAt(2));
        assertEquals(1, links().size());
        assertEquals(1, links().get(0).getDeviceId());
        assertTrue(stored(1).isCheck());

        add.onBackPressed();
        shadowOf(view).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ShadowLooper.idleMainLooper();
        ListView list = view.findViewById(R.id.listView);
        assertEquals(1, list.getChildCount());
        assertEquals("Light", rowText(list, 0, R.id.tvDeviceName));
    }

    @Test
    public void setStateAndDelay() {
        link(1, stored(1), 0, 0);
        link(2, stored(3), 0, 0);
        ListView list = shortcutView().findViewById(R.id.listView);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog light = ShadowDialog.getLatestDialog();
        type(light, R.id.etDeviceTimer, "");
        click(light, R.id.btn_update);
        assertEquals(app.getString(R.string.error_msg_input), toast());
        type(light, R.id.etDeviceTimer, "3");
        ((CompoundButton) light.findViewById(R.id.swStatus)).setChecked(true);
        click(light, R.id.btn_update);
        assertEquals(3, links().get(0).getTimer());
        assertEquals(1, links().get(0).getStatus());

        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog air = ShadowDialog.getLatestDialog();
        ((CompoundButton) air.findViewById(R.id.swStatus)).setChecked(true);
        type(air, R.id.etDeviceTimer, "2");
        type(air, R.id.etTemperature, "33");
        click(air, R.id.btn_update);
        assertEquals(app.getString(R.string.error_msg_input_air), toast());
        assertEquals(0, links().get(1).getVal());
        type(air, R.id.etTemperature, "18");
        click(air, R.id.btn_update);
        assertEquals(2, links().get(1).getTimer());
        assertEquals(1, links().get(1).getStatus());
        assertEquals(18, links().get(1).getVal());
        ShadowLooper.idleMainLooper();
        assertEquals("3", rowText(list, 0, R.id.tvDeviceTimer));
    }

    @Test
    public void setStatusAndLevelFromSpinners() {
        link(1, stored(2), 0, 0);
        link(2, stored(4), 0, 0);
        ListView list = shortcutView().findViewById(R.id.listView);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog curtain = ShadowDialog.getLatestDialog();
        ((Spinner) curtain.findViewById(R.id.spStatus)).setSelection(1);
        ShadowLooper.idleMainLooper();
        click(curtain, R.id.btn_update);
        assertEquals(1, links().get(0).getStatus());

        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog fan = ShadowDialog.getLatestDialog();
        assertEquals(4, ((Spinner) fan.findViewById(R.id.spStatus)).getSelectedItemPosition());
        ((Spinner) fan.findViewById(R.id.spStatus)).setSelection(2);
        ShadowLooper.idleMainLooper();
        click(fan, R.id.btn_update);
        assertEquals(3, links().get(1).getVal());
        assertEquals(1, links().get(1).getStatus());
    }

    @Test
    public void removeDevice() {
        link(1, stored(1), 0, 0);
        ListView list = shortcutView().findViewById(R.id.listView);
        press(list, list.getChildAt(0), true);
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        assertTrue(links().isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Hands the service that the screen started to the host, which runs it. */
    private ServiceController<SmartHomeService> runStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(SmartHomeService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(SmartHomeService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void runShortcut() throws Exception {
        link(1, stored(2), 0, 0);
        link(2, stored(1), 2, 1);
        ListView list = shortcutGroup(start(ControlActivity.createIntent(app, 0)));
        list.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.msg_service_start, "Evening"), toast());

        long start = System.currentTimeMillis();
        ServiceController<SmartHomeService> service = runStartedService();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SmartHomeService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        list.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.msg_service_is_running), toast());
        assertNull(shadowOf(app).getNextStartedService());

        assertEquals("[13|008|000]", hub.next());
        long first = System.currentTimeMillis();
        assertTrue(first - start >= 1000);
        assertEquals("[12|001|001]", hub.next());
        assertTrue(System.currentTimeMillis() - first >= 2000);
        assertTrue(waitUntil(() -> shadowOf(service.get()).isStoppedBySelf()));
        service.destroy();
    }

    @Test
    public void runGoesOnPastDeviceWhoseAreaIsGone() throws Exception {
        // HubActivity.deleteHub deletes the hub's areas but keeps their devices' shortcut links.
        link(1, device(9, "Gone", "19", 1, 2), 0, 1);
        link(2, stored(1), 0, 1);
        ListView list = shortcutGroup(start(ControlActivity.createIntent(app, 0)));
        list.getChildAt(0).performClick();
        ServiceController<SmartHomeService> service = runStartedService();
        assertEquals("[12|001|001]", hub.next());
        assertTrue(waitUntil(() -> shadowOf(service.get()).isStoppedBySelf()));
        service.destroy();
    }
}
