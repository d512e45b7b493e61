/*
 * Tests application code behind the screens. It checks the first-run seeding of positions and
 * device types, and that running the seeding a second time adds nothing. It checks the frame
 * encoder in Utils against a table of device cases, and that SmartHomeService sends each shortcut
 * device to a loopback HubPeer in list order. It also checks that getIP decides between error and
 * success by the status inside the JSON body. For that case the test registers itself on the
 * application's event bus, and its two @Subscribe methods collect what getIP posts.
 */
package com.app.orahome;

import android.content.Intent;

import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.DeviceTypeModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.model.PositionModel;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.network.SmartHomeService;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.network.models.IPModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The application's core: first-run seed data, the hub frame rules and the DNS API's status rule.
 */
public class CoreTest extends AppHost {

    /**
     * Both subscriber methods append here in arrival order, and the getIP test reads entries 0 and
     * 1.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    @Subscribe
    public void onError(ErrorEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onSuccess(SuccessEvent event) {
        events.add(event);
    }

    @Test
    public void startSeedsPositionsAndDeviceTypesOnce() throws Exception {
        SmartHomeApplication app = (SmartHomeApplication) RuntimeEnvironment.getApplication();
        Realm realm = Realm.getDefaultInstance();
        // Sorting by id makes index i hold the row with id i + 1.
        List<PositionModel> positions = realm.where(PositionModel.class).findAllSorted("id");
        List<DeviceTypeModel> types = realm.where(DeviceTypeModel.class).findAllSorted("id");
        String[] names = app.getResources().getStringArray(R.array.array_device_type);
        assertEquals(10, positions.size());
        assertEquals(10, names.length);
        assertEquals(names.length, types.size());
        // Position titles are their ids as text ("1" … "10"), and each type takes its title from
        // the string array at the same index.
        for (int i = 0; i < 10; i++) {
            assertEquals(i + 1, positions.get(i).getId());
            assertEquals(String.valueOf(i + 1), positions.get(i).getTitle());
            assertEquals(i + 1, types.get(i).getId());
            assertEquals(names[i], types.get(i).getTitle());
        }

        // A second run of the seeding code on the same data adds nothing.
        Method initData = SmartHomeApplication.class.getDeclaredMethod("initData");
        initData.setAccessible(true);
        initData.invoke(app);
        assertEquals(10, realm.where(PositionModel.class).findAll().size());
        assertEquals(names.length, realm.where(DeviceTypeModel.class).findAll().size());
    }

    @Test
    public void framePerDeviceType() {
        // Each case has address "12". Values are padded to three digits (7 becomes "007", 45
        // becomes "045").
        assertEquals("[12|001|001]", frame(1, 1, 0, ""));
        assertEquals("[12|002|005]", frame(2, 1, 5, ""));
        assertEquals("[12|003|007]", frame(3, 1, 7, ""));
        assertEquals("[12|003|045]", frame(3, 1, 45, ""));
        assertEquals("[12|008|002]", frame(4, 2, 0, ""));
        assertEquals("[12|009|000]", frame(5, 0, 0, ""));
        assertEquals("[12|010|001]", frame(6, 1, 0, ""));
        assertEquals("[12|007|000]", frame(7, 0, 0, ""));
        // For type 8, a non-empty dataTemp is sent as given; an empty one falls back to "002".
        assertEquals("[12|005|038]", frame(8, 1, 0, "038"));
        assertEquals("[12|005|002]", frame(8, 1, 0, ""));
        assertEquals("[12|006|018]", frame(9, 1, 25, ""));
        // For type 9, status 0 gives "001" whatever the value, and so does a value of 40 with
        // status 1.
        assertEquals("[12|006|001]", frame(9, 0, 25, ""));
        assertEquals("[12|006|001]", frame(9, 1, 40, ""));
        assertEquals("[12|004|002]", frame(10, 1, 0, ""));
        // A type outside 1–10 leaves only the address in the frame.
        assertEquals("[12|]", frame(11, 1, 0, ""));
    }

    /**
     * The service has its own encoder: a dimmer's level in three digits, a TV always its power key.
     * Destroyed once it has sent them, it ends its worker thread.
     */
    @Test
    public void serviceSendsEachShortcutDeviceToItsHub() throws Exception {
        // try-with-resources closes the peer's socket even when an assertion fails.
        try (HubPeer hub = new HubPeer()) {
            AreaModel area = new AreaModel("Hall", 7, null);
            area.setId(3);
            HubModel hubModel = new HubModel(7, "Hub", "127.0.0.1", String.valueOf(hub.port()), "home", "",
                    "127.0.0.1", "t");
            // As ControlListFragment fills them before it starts the service.
            SmartHomeApplication.deviceModels.clear();
            // A dimmer at level 45 and a TV, in the order the hub should receive them.
            for (DeviceModel device : new DeviceModel[]{device(3, 1, 45), device(8, 1, 0)}) {
                ShortcutDeviceModel shortcutDevice = new ShortcutDeviceModel();
                shortcutDevice.updateData(1, device, 1);
                SmartHomeApplication.deviceModels.add(new DeviceModelTemp(shortcutDevice));
            }
            SmartHomeApplication.areaModels.clear();
            SmartHomeApplication.areaModels.add(new AreaModelTemp(area));
            SmartHomeApplication.hubModels.clear();
            SmartHomeApplication.hubModels.add(new HubModelTemp(hubModel));

            // The worker threads counted before the start give the baseline that the check after
            // destroy returns to.
            long workers = workers();
            ServiceController<SmartHomeService> service = Robolectric.buildService(SmartHomeService.class,
                    new Intent(RuntimeEnvironment.getApplication(), SmartHomeService.class)).create().startCommand(0, 1);
            // Frames arrive in the order of SmartHomeApplication.deviceModels.
            assertEquals("[12|003|045]", hub.next());
            assertEquals("[12|005|002]", hub.next());
            service.destroy();
            // The count falls back to the baseline only once the service's worker thread has
            // ended.
            assertTrue(waitUntil(() -> workers() == workers));
        }
    }

    /**
     * Counts live threads whose name is exactly "IntentService[" followed by SmartHomeService's
     * full class name and "]".
     */
    private static long workers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("IntentService[" + SmartHomeService.class.getName() + "]")).count();
    }

    /**
     * Wraps the device with dataTemp so the Utils encoder sees the same input the app gives it.
     */
    private static String frame(int type, int status, int val, String dataTemp) {
        return Utils.convertDataFromDeviceModel(new DeviceModelTemp(device(type, status, val), dataTemp));
    }

    /**
     * Address and area are fixed, so only type, status and value vary between the cases in
     * framePerDeviceType.
     */
    private static DeviceModel device(int type, int status, int val) {
        DeviceModel device = new DeviceModel();
        device.setAddress("12");
        device.setAreaId(3);
        device.setDeviceTypeId(type);
        device.setStatus(status);
        device.setVal(val);
        return device;
    }

    @Test
    public void getIpPostsErrorUnlessBodyStatusIs200() throws Exception {
        // Port 0 takes a free loopback port. The server answers HTTP 200 every time, so only the
        // status in the body tells the two cases apart.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the exact query "hub_token=known" gets status 200 and an ip; any other token
            // gets 404 and null content.
            boolean known = exchange.getRequestURI().getQuery().equals("hub_token=known");
            byte[] body = (known ? "{\"status\":200,\"content\":{\"ip\":\"127.0.0.1\"}}"
                    : "{\"status\":404,\"content\":null}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // These proxy properties route the app's plain HTTP requests to this server whatever host
        // its base URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            SmartHomeApplication app = (SmartHomeApplication) RuntimeEnvironment.getApplication();
            app.getEventBus().register(this);
            app.getOraApiImpl().getIP(BaseEvent.Screen.MAIN, "unknown");
            assertTrue(waitUntil(() -> events.size() == 1));
            // An HTTP 200 response whose body carries status 404 must still post an ErrorEvent.
            assertTrue(events.get(0) instanceof ErrorEvent);
            assertEquals(BaseEvent.EventType.GET_IP, events.get(0).getEventType());

            app.getOraApiImpl().getIP(BaseEvent.Screen.MAIN, "known");
            assertTrue(waitUntil(() -> events.size() == 2));
            assertEquals("127.0.0.1", ((IPModel) ((SuccessEvent) events.get(1)).getModel()).getIp());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}
