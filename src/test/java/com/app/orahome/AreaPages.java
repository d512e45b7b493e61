package com.app.orahome;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/**
 * The control pages as a user reaches them, for the control and camera tests: a hub on loopback
 * that answers, areas and devices saved in Realm, the area tapped on the home screen, and taps on
 * the screens' views.
 */
public abstract class AreaPages extends AppHost {
    protected HubPeer hub;

    @Before
    public void startHub() throws Exception {
        hub = new HubPeer();
    }

    @After
    public void stopHub() throws Exception {
        hub.close();
    }

    /**
     * Saves the area on hub 1 (at the peer's port, saved too if missing) with one device per type,
     * as CreateDeviceDialog saves them: device id areaId*10+i at address "d" + id.
     */
    protected void addArea(final long areaId, final int... types) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(HubModel.class).equalTo("id", 1).findFirst() == null) {
                    HubModel hubModel = realm.createObject(HubModel.class);
                    hubModel.setId(1);
                    hubModel.setStaticIp("127.0.0.1");
                    hubModel.setDomain("127.0.0.1");
                    hubModel.setPort(String.valueOf(hub.port()));
                    hubModel.setWifiName("home");
                }
                AreaModel area = realm.createObject(AreaModel.class);
                area.setId(areaId);
                area.setTitle("Area " + areaId);
                area.setHubId(1);
                for (int i = 0; i < types.length; i++) {
                    DeviceModel device = realm.createObject(DeviceModel.class);
                    device.setId(areaId * 10 + i);
                    device.setTitle("Device " + (areaId * 10 + i));
                    device.setAddress("d" + (areaId * 10 + i));
                    device.setAreaId(areaId);
                    device.setDeviceTypeId(types[i]);
                    area.getDeviceModels().add(device);
                }
            }
        });
    }

    /**
     * The next line the hub took other than the home screen's pings.
     */
    protected String frame() throws Exception {
        String line;
        do {
            line = hub.next();
        } while ("ping".equals(line));
        return line;
    }

    protected static DeviceModel device(long id) {
        return Realm.getDefaultInstance().where(DeviceModel.class).equalTo("id", id).findFirst();
    }

    /**
     * From the launcher, waits until the home screen's area row at this position is enabled (its
     * hub answered the ping), taps it and returns the control screen it opens.
     */
    protected static Activity openArea(final int position) throws Exception {
        return next(tapArea(position));
    }

    /**
     * Returns the home screen once it has started the control screen for that area row.
     */
    protected static Activity tapArea(final int position) throws Exception {
        Activity main = launch();
        final ListView list = (ListView) main.findViewById(R.id.listView);
        waitUntil(() -> ((AreaModelTemp) list.getAdapter().getItem(position)).isEnable());
        list.performItemClick(list.getChildAt(position), position, position);
        return main;
    }

    /**
     * The view of the control page on screen.
     */
    protected static View page(Activity control) throws Exception {
        ViewPager pager = (ViewPager) control.findViewById(R.id.container);
        final Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        waitUntil(() -> ((RecyclerView) fragment.getView().findViewById(R.id.listView)).getChildCount() > 0);
        return fragment.getView();
    }

    /**
     * Taps (or long-presses) the row of the list or strip whose text is the given one, with a
     * finger down and up on it.
     */
    protected static void touch(ViewGroup strip, String text, boolean longPress) throws Exception {
        waitUntil(() -> withText(strip, text) != null);
        // A moment for the list to lay out its rows, as before a user's finger comes down.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = withText(strip, text);
        while (row.getParent() != strip) {
            row = (View) row.getParent();
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        long up = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        // A list shows the row pressed for a moment before it reports the click.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Taps the control page's group icon with this title.
     */
    protected static void tapIcon(View page, String title) throws Exception {
        touch((ViewGroup) page.findViewById(R.id.listView), title, false);
    }

    /**
     * Whether a toast with this text shows within 10 s; the app posts its toasts with a delay.
     */
    protected static boolean toastShows(String text) throws Exception {
        return waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * The list row under root whose title shows this text, once it is shown.
     */
    protected static View row(View root, String title) throws Exception {
        waitUntil(() -> withText(root, title) != null);
        return (View) withText(root, title).getParent();
    }

    /**
     * The first visible view under root showing this text, or null.
     */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view with this id under root once it is shown, and lets the screen settle.
     */
    protected static void click(View root, int id) throws Exception {
        waitUntil(() -> root.findViewById(id) != null);
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Clicks the view under root showing this text once it is shown, and lets the screen settle.
     */
    protected static void click(View root, String text) throws Exception {
        waitUntil(() -> withText(root, text) != null);
        withText(root, text).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
