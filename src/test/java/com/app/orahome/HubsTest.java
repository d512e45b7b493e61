/*
 * Tests the hub screens and the home screen's check of each area's hub against two loopback peers.
 * Before each test, a HubPeer stands in for the hub's setup port, and an HTTP server stands in for
 * the DNS service, recording each request's path and query. System properties point the app at
 * both peers, and the After method clears them. Add and edit check the line the peer received, the
 * DNS requests and the stored HubModel. The other tests cover deleting a hub with its areas, the
 * list following the database, which areas open, and the input checks.
 */
package com.app.orahome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;

import com.app.orahome.activity.ControlActivity;
import com.app.orahome.activity.HubActivity;
import com.app.orahome.activity.HubsActivity;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.HubModel;
import com.nguyensbrotherjsc.orahome.R;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.open;
import static com.app.orahome.UserSteps.tap;
import static com.app.orahome.UserSteps.texts;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding, editing, deleting and listing hubs, and which areas' hubs answer. The hub's
 * setup port is a HubPeer and the DNS service an HTTP server on loopback, reached through the
 * JVM's proxy setting as the app's base URL stays as written.
 */
public class HubsTest extends AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server's handler thread appends to this list while the test thread reads it, hence the
     * copy-on-write list.
     */
    private final List<String> dnsRequests = new CopyOnWriteArrayList<>();
    private HubPeer setup;
    private HttpServer dns;

    @Before
    public void startPeers() throws Exception {
        setup = new HubPeer();
        System.setProperty("orahome.hub.setup.host", "127.0.0.1");
        System.setProperty("orahome.hub.setup.port", String.valueOf(setup.port()));
        dns = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dns.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            dnsRequests.add(path + "?" + exchange.getRequestURI().getQuery());
            // /get_ip answers with ip 127.0.0.1. Every other path, such as /setup_hub, gets a
            // plain "ok" with status 200.
            byte[] body = (path.equals("/get_ip")
                    ? "{\"status\":200,\"content\":{\"ip\":\"127.0.0.1\",\"error\":null}}"
                    : "{\"status\":200,\"content\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        dns.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(dns.getAddress().getPort()));
    }

    @After
    public void stopPeers() throws Exception {
        // All four properties are cleared so that no later test inherits the peers' addresses.
        for (String key : new String[]{"orahome.hub.setup.host", "orahome.hub.setup.port",
                "http.proxyHost", "http.proxyPort"}) {
            System.clearProperty(key);
        }
        dns.stop(0);
        setup.close();
    }

    @Test
    public void addHub() throws Exception {
        // Location permission and an enabled location provider are set up before the Wi-Fi scan,
        // which Android gates on them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity hubs = open(open(launch(), R.id.ivHeaderLeft), R.id.btn_setup_hub);
        click(hubs.findViewById(R.id.btn_add_hub));
        // Built from the intent HubsActivity started, so that the controller can rotate the screen
        // later in this test.
        ActivityController<HubActivity> screen = Robolectric.buildActivity(HubActivity.class,
                shadowOf(hubs).getNextStartedActivity()).setup();
        HubActivity hub = screen.get();
        // Two scan results; the second, "home", is the network tapped at index 1.
        shadowOf((WifiManager) hub.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("cafe", "02:00:00:00:00:01", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("home", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437)));

        click(dialog(), R.id.btn_continue);
        // The peer records "" for a connection that sent no text or an empty line.
        assertEquals("", setup.next());
        // Polls until the Wi-Fi list dialog is on top and its adapter holds both networks.
        assertTrue(waitUntil(() -> networks() != null && networks().getAdapter() != null
                && networks().getAdapter().getCount() == 2));
        tap(networks(), 1);
        Dialog pass = dialog();
        type(pass, R.id.et_wifi_pass, "secret");
        click(pass, R.id.btn_ok);
        // A turn of the phone keeps the chosen Wi-Fi, and Send with it.
        RuntimeEnvironment.setQualifiers("+en-land");
        screen.configurationChange();
        fill(hub, "Home hub", "127.0.0.1", "5000");
        assertTrue(hub.findViewById(R.id.btn_send).isEnabled());
        click(hub.findViewById(R.id.btn_send));

        // Five quoted fields joined by "|": SSID, password, IP, port and a 16-character lowercase
        // hex token, which is captured.
        Matcher line = Pattern.compile("\\[\"home\"\\|\"secret\"\\|\"127\\.0\\.0\\.1\"\\|\"5000\"\\|\"([0-9a-f]{16})\"]")
                .matcher(setup.next());
        assertTrue(line.matches());
        String token = line.group(1);
        assertTrue(waitUntil(hub::isFinishing));
        // The exact list proves one setup_hub request and then one get_ip request, both with the
        // new token, and nothing else.
        assertEquals(Arrays.asList("/setup_hub?hub_token=" + token, "/get_ip?hub_token=" + token), dnsRequests);
        HubModel saved = Realm.getDefaultInstance().where(HubModel.class).findFirst();
        // The domain is the ip that the get_ip answer supplied.
        assertEquals("Home hub|127.0.0.1|5000|home|secret|" + token + "|127.0.0.1", String.join("|",
                saved.getHubName(), saved.getStaticIp(), saved.getPort(), saved.getWifiName(),
                saved.getWifiPass(), saved.getHubToken(), saved.getDomain()));
        assertEquals(app.getString(R.string.msg_hub_create_success), toast());
    }

    @Test
    public void editHub() throws Exception {
        save(new HubModel(1, "Old", "127.0.0.1", "5000", "home", "secret", "127.0.0.1", "0123456789abcdef"));
        HubActivity edit = openHub(0);
        fill(edit, "New", "127.0.0.1", "5001");
        click(edit.findViewById(R.id.btn_update));

        // The update resends the setup line with the new port and keeps the stored token.
        assertEquals("[\"home\"|\"secret\"|\"127.0.0.1\"|\"5001\"|\"0123456789abcdef\"]", setup.next());
        assertTrue(waitUntil(edit::isFinishing));
        HubModel saved = Realm.getDefaultInstance().where(HubModel.class).findFirst();
        assertEquals("New|5001|0123456789abcdef|127.0.0.1", String.join("|",
                saved.getHubName(), saved.getPort(), saved.getHubToken(), saved.getDomain()));
        assertEquals(app.getString(R.string.update_success), toast());
        // An edit makes no DNS requests.
        assertTrue(dnsRequests.isEmpty());
    }

    @Test
    public void deleteHubAndItsAreas() throws Exception {
        save(new HubModel(1, "First", "127.0.0.1", "5000", "home", "", "127.0.0.1", "t1"));
        save(new HubModel(2, "Second", "127.0.0.1", "5001", "home", "", "127.0.0.1", "t2"));
        // Areas 10 and 11 belong to hub 1 and area 20 to hub 2, so the delete must remove exactly
        // two areas.
        save(area(10, 1));
        save(area(11, 1));
        save(area(20, 2));
        HubActivity edit = openHub(0);
        click(edit.findViewById(R.id.btn_delete));

        // The screen finishes at once, with no confirmation step.
        assertTrue(edit.isFinishing());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(HubModel.class).findAll().size());
        assertNull(realm.where(HubModel.class).equalTo("id", 1L).findFirst());
        assertEquals(1, realm.where(AreaModel.class).findAll().size());
        assertEquals(20, realm.where(AreaModel.class).findFirst().getId());
    }

    @Test
    public void listFollowsStoredHubs() throws Exception {
        save(new HubModel(2, "Second", "127.0.0.1", "5001", "home", "", "127.0.0.1", "t2"));
        save(new HubModel(1, "First", "127.0.0.1", "5000", "home", "", "127.0.0.1", "t1"));
        Activity hubs = start(HubsActivity.createIntent(app));
        ListView list = hubs.findViewById(R.id.listView);
        // The list shows First before Second although Second was saved first.
        assertEquals(Arrays.asList("First", "Second"), texts(list, R.id.tvTitle));
        assertEquals(View.GONE, hubs.findViewById(R.id.layout_nodata).getVisibility());

        // The hubs are deleted without reopening the screen, so the list must react to the
        // database change on its own.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(HubModel.class));
        assertTrue(waitUntil(() -> hubs.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void areasOfAnsweringHubsAreEnabled() throws Exception {
        try (HubPeer hub = new HubPeer()) {
            save(new HubModel(1, "Hub", "127.0.0.1", String.valueOf(hub.port()), "home", "", "127.0.0.1", "t1"));
            save(area(10, 1));
            Activity main = launch();
            // Launching the home screen pings each hub that has an area.
            assertEquals("ping", hub.next());
            // Waits for the progress dialog that covers the check to close.
            assertTrue(waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));

            tap(main.findViewById(R.id.listView), 0);
            assertEquals(ControlActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // A hub that answers the ping needs no DNS lookup.
            assertTrue(dnsRequests.isEmpty());
        }
    }

    @Test
    public void homeEndsItsCheckWhenNoAreaIsOnAStoredHub() throws Exception {
        save(new HubModel(1, "Hub", "127.0.0.1", "5000", "home", "", "127.0.0.1", "t1"));
        // This area points at hub 2, which is not stored, yet the check must still end and the
        // area must still be listed.
        save(area(10, 2));
        Activity main = launch();
        assertTrue(waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(1, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void hubThatDoesNotAnswerGetsOneLookup() throws Exception {
        int closedPort;
        // Closing the peer right away leaves a port with no listener, so the ping fails.
        try (HubPeer gone = new HubPeer()) {
            closedPort = gone.port();
        }
        save(new HubModel(1, "Hub", "127.0.0.1", String.valueOf(closedPort), "home", "", "", "t1"));
        save(area(10, 1));
        Activity main = launch();
        assertTrue(waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));

        // The failed ping triggers exactly one get_ip lookup for the hub's token.
        assertEquals(Arrays.asList("/get_ip?hub_token=t1"), dnsRequests);
        // The empty domain is filled from the lookup's answer.
        assertEquals("127.0.0.1", Realm.getDefaultInstance().where(HubModel.class).findFirst().getDomain());
        tap(main.findViewById(R.id.listView), 0);
        // The area's hub is still unreachable, so the tap starts no activity and shows the
        // connection error.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.error_msg_connect_hub_failed), toast());
    }

    @Test
    public void emptyFieldShowsInputError() throws Exception {
        save(new HubModel(1, "Hub", "127.0.0.1", "5000", "home", "secret", "127.0.0.1", "t1"));
        HubActivity edit = openHub(0);
        // Each case leaves one field blank: an empty name, an IP of one space (so whitespace
        // counts as blank) and an empty port.
        for (String[] fields : new String[][]{{"", "127.0.0.1", "5000"}, {"Hub", " ", "5000"}, {"Hub", "127.0.0.1", ""}}) {
            fill(edit, fields[0], fields[1], fields[2]);
            click(edit.findViewById(R.id.btn_update));
            assertEquals(app.getString(R.string.error_msg_input), toast());
        }
        click(edit.findViewById(R.id.btn_cancel));
        assertTrue(edit.isFinishing());
        // Neither the rejected updates nor Cancel changed the stored port.
        assertEquals("5000", Realm.getDefaultInstance().where(HubModel.class).findFirst().getPort());
    }

    /** The Wi-Fi list of the open WifiSelectDialog, or null while another dialog is on top. */
    private static ListView networks() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    }

    private HubActivity openHub(int row) {
        // Opens the hub list, taps the given row and returns the HubActivity that the tap started.
        Activity hubs = start(HubsActivity.createIntent(app));
        tap(hubs.findViewById(R.id.listView), row);
        return (HubActivity) next(hubs);
    }

    private static void fill(Activity hub, String name, String ip, String port) {
        type(hub, R.id.et_hub_name, name);
        type(hub, R.id.et_static_ip, ip);
        type(hub, R.id.et_port, port);
    }

    private static AreaModel area(long id, long hubId) {
        // Each area has the name "Area " followed by its id, the given hub id and an empty device
        // list. The id is set explicitly.
        AreaModel area = new AreaModel("Area " + id, hubId, new RealmList<>());
        area.setId(id);
        return area;
    }
}
