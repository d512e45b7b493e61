/*
 * Drives ControlActivity's area pages under Robolectric, one device kind per test. Each test seeds
 * areas through the inherited addArea, opens one with openArea and takes its page view. It taps a
 * group icon to show that group's panel and presses a control on it. It then checks the line the
 * hub received through frame() and the status or value stored for the device through device(). The
 * last two tests also cover a screen rotation and a hub that answers with something other than the
 * expected reply.
 */
package com.app.orahome;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.orahome.activity.ControlActivity;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.app.orahome.UserSteps.back;
import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.row;
import static com.app.orahome.UserSteps.text;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The area pages and every device panel send their commands to the hub.
 */
public class ControlTest extends AreaPages {

    @Test
    public void opensTheAreaPagesAndSwipesBetweenThem() throws Exception {
        addArea(1, 1);
        addArea(2, 1);
        // The pager opens on the given index, so index 1 shows the second area.
        Activity control = openArea(1);
        assertEquals("Area 2", text(page(control).findViewById(R.id.tvAreaName)));
        // A finger drawn from the left edge to the right one over 80 ms.
        ViewPager pager = (ViewPager) control.findViewById(R.id.container);
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Nine touch events: step 0 is the down, step 8 the up, and the seven between are moves.
        // Each step advances x by an eighth of the pager width less 20 px and the event time by 10
        // ms, so with a 480 px pager x runs 10, 67.5, 125 … 470.
        for (int step = 0; step <= 8; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = 10 + step * (pager.getWidth() - 20) / 8f;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, action, x, y, 0));
        }
        // Lets the pager's settle scroll finish, so the page read next is the one the swipe landed
        // on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A swipe from left to right moves to the previous page, here back from Area 2 to Area 1.
        assertEquals("Area 1", text(page(control).findViewById(R.id.tvAreaName)));
    }

    @Test
    public void opensAGroupAndClosesItByTapOutsideOrBack() throws Exception {
        addArea(1, 1, 1);
        Activity control = openArea(0);
        View page = page(control);
        ViewGroup panel = (ViewGroup) page.findViewById(R.id.child_fragment_container);
        tapIcon(page, "Lights");
        // The panel may fill after the tap, so the test polls for a device row instead of checking
        // at once.
        assertTrue(waitUntil(() -> withText(panel, "Device 11") != null));
        // A tap on the area layout, outside the panel, must empty the panel.
        click(page, R.id.layoutArea);
        assertTrue(waitUntil(() -> panel.getChildCount() == 0));
        tapIcon(page, "Lights");
        assertTrue(waitUntil(() -> withText(panel, "Device 10") != null));
        back(control);
        assertTrue(waitUntil(() -> panel.getChildCount() == 0));
        // Closing the panel must restore the icon layout to full opacity; the zero delta demands
        // exactly 1.
        assertEquals(1f, page.findViewById(R.id.layoutIcon).getAlpha(), 0f);
    }

    @Test
    public void switchesALight() throws Exception {
        addArea(1, 1);
        View page = page(openArea(0));
        tapIcon(page, "Lights");
        click(page, R.id.swStatus);
        // The first field is the device address, and the last two are the three-digit fields the
        // app encodes for this type.
        assertEquals("[d10|001|001]", frame());
        // The switch must also store the new status locally, not only send it.
        assertEquals(1, device(10).getStatus());
    }

    @Test
    public void stopsACurtainAndOpensADoorOnlyOnceConfirmed() throws Exception {
        addArea(1, 4, 6);
        View page = page(openArea(0));
        tapIcon(page, "Curtains and doors");
        click(row(page, "Device 10"), R.id.btnStop);
        // A stop on a curtain sends status 2 and stores it.
        assertEquals("[d10|008|002]", frame());
        assertEquals(2, device(10).getStatus());

        // A close cancelled sends nothing: the next frame is the confirmed open.
        click(row(page, "Device 11"), R.id.btnClose);
        click(dialog().findViewById(android.R.id.content), "Cancel");
        click(row(page, "Device 11"), R.id.btnOpen);
        View confirm = dialog().findViewById(android.R.id.content);
        assertTrue(withText(confirm, "Open it?") != null);
        click(confirm, "OK");
        assertEquals("[d11|010|001]", frame());
        assertEquals(1, device(11).getStatus());
    }

    @Test
    public void setsAFanSpeedFromItsSavedLevel() throws Exception {
        addArea(1, 2);
        View page = page(openArea(0));
        tapIcon(page, "Fan and dimmer");
        // Each press raises the level by one, and the level becomes the frame's last field: 1,
        // then 2.
        click(page, R.id.btnUp);
        assertEquals("[d10|002|001]", frame());
        click(page, R.id.btnUp);
        assertEquals("[d10|002|002]", frame());
        assertEquals(2, device(10).getVal());
        assertEquals(1, device(10).getStatus());
    }

    @Test
    public void sendsTheAirConditionerSettingOnceThePressesPause() throws Exception {
        addArea(1, 9);
        View page = page(openArea(0));
        tapIcon(page, "Air conditioner");
        click(page, R.id.ivOn);
        click(page, R.id.ivUp);
        click(page, R.id.ivUp);
        assertEquals("20°C", text(page.findViewById(R.id.tvTemperature)));
        // Status 0 here shows that none of the three presses has sent anything yet.
        assertEquals(0, device(10).getStatus());
        // Two idle seconds let the paused presses send a single frame with the final setting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("[d10|006|008]", frame());
        assertEquals(1, device(10).getStatus());
        assertEquals(20, device(10).getVal());
    }

    @Test
    public void sendsTheTvAndRemoteKeys() throws Exception {
        addArea(1, 8, 10);
        Activity control = openArea(0);
        View page = page(control);
        tapIcon(page, "TV");
        click(page, R.id.ivNum5);
        assertEquals("[d10|005|044]", frame());
        // Back closes the TV panel so that the Remote icon can be tapped on the same page.
        back(control);
        tapIcon(page, "Remote");
        click(page, R.id.ivMute);
        assertEquals("[d11|004|033]", frame());
    }

    @Test
    public void reopensTheRemoteAfterARotation() throws Exception {
        addArea(1, 8, 10);
        Activity main = tapArea(0);
        // Builds the control screen from the intent the home screen started, so that this
        // controller can rotate it later.
        ActivityController<ControlActivity> controller = Robolectric
                .buildActivity(ControlActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        View page = page(controller.get());
        tapIcon(page, "Remote");
        waitUntil(() -> page.findViewById(R.id.ivPower) != null);
        // The app sets its resources' locale to "en"; the same locale keeps the turn to landscape
        // a change of orientation and size only, which the manifest lets the screen handle.
        RuntimeEnvironment.setQualifiers("+en-land");
        controller.configurationChange();
        // Gives the rotated layout time to settle before the power key is pressed on the page view
        // taken before the turn.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        click(page, R.id.ivPower);
        assertEquals("[d11|004|002]", frame());
    }

    @Test
    public void showsTheHubsRefusal() throws Exception {
        addArea(1, 1);
        // The hub peer answers every line other than "ping" with this reply.
        hub.reply = "busy";
        View page = page(openArea(0));
        tapIcon(page, "Lights");
        click(page, R.id.swStatus);
        // The frame is still sent; only the reply is refused, and that refusal shows the toast.
        assertEquals("[d10|001|001]", frame());
        assertEquals("Could not connect to the hub", toast());
    }
}
