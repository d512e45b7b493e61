package com.app.orahome;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.orahome.model.AreaModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.After;
import org.junit.Before;

import io.realm.Realm;
import io.realm.RealmList;

import static com.app.orahome.UserSteps.tap;
import static com.app.orahome.UserSteps.touch;
import static org.junit.Assert.assertTrue;

/**
 * The control pages as a user reaches them, for the control, camera and shortcut tests: a hub on
 * loopback that answers, areas and devices saved in Realm, and the area tapped on the home screen.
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
     * Saves the area on hub 1 (at the peer's port) with one device per type, as CreateDeviceDialog
     * saves them: device id areaId*10+i at address "d" + id.
     */
    protected void addArea(long areaId, int... types) {
        AreaModel area = new AreaModel("Area " + areaId, 1, new RealmList<>());
        area.setId(areaId);
        for (int i = 0; i < types.length; i++) {
            DeviceModel device = new DeviceModel();
            device.setId(areaId * 10 + i);
            device.setTitle("Device " + (areaId * 10 + i));
            device.setAddress("d" + (areaId * 10 + i));
            device.setAreaId(areaId);
            device.setDeviceTypeId(types[i]);
            area.getDeviceModels().add(device);
        }
        save(new HubModel(1, "", "127.0.0.1", String.valueOf(hub.port()), "home", "", "127.0.0.1", ""), area);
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
     * From the launcher, waits until the home screen's area row at this position shows enabled (its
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
        assertTrue(waitUntil(() -> list.getChildCount() > position && list.getChildAt(position).getAlpha() == 1f));
        tap(list, position);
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
     * Taps the control page's group icon with this title.
     */
    protected static void tapIcon(View page, String title) throws Exception {
        touch((ViewGroup) page.findViewById(R.id.listView), title, false);
    }
}
