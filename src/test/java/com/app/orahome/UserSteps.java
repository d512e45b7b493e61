package com.app.orahome;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.app.orahome.AppHost.next;
import static com.app.orahome.AppHost.waitUntil;

/**
 * What a user does on the screens and dialogs in tests, and what the user reads there. Each click,
 * tap, choice and back is followed by 300 ms of the app's time (settle), past the 200 ms by which
 * the app delays its toasts and list reloads.
 */
public class UserSteps {

    public static void settle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** The dialog opened last. */
    public static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
    }

    /**
     * Taps the view once its screen is drawn: the binders' click listeners take no other tap until
     * a task they post has run, and a view posts only once drawn.
     */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        settle();
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** Clicks the view with this id under root once it is shown. */
    public static void click(View root, int id) throws Exception {
        waitUntil(() -> root.findViewById(id) != null);
        click(root.findViewById(id));
    }

    /** Clicks the view under root showing this text once it is shown. */
    public static void click(View root, String text) throws Exception {
        waitUntil(() -> withText(root, text) != null);
        click(withText(root, text));
    }

    /** Clicks the screen's view with this id and returns the screen it starts. */
    public static Activity open(Activity screen, int id) {
        click(screen.findViewById(id));
        return next(screen);
    }

    public static void back(Activity screen) {
        screen.onBackPressed();
        settle();
    }

    public static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        settle();
    }

    /** Puts a finger down on the row of the list at its centre and lifts it, after a long press when asked. */
    public static void touch(ViewGroup list, View row, boolean longPress) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A list shows the row pressed for a moment before it reports the click.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Touches the row of the list or strip that shows this text, once it is shown. */
    public static void touch(ViewGroup list, String text, boolean longPress) throws Exception {
        waitUntil(() -> withText(list, text) != null);
        // A moment for the list to lay out its rows, as before a user's finger comes down.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        touch(list, row, longPress);
    }

    /**
     * The latest toast shown since the last one read, once the pending ones are shown; waits for
     * one while the app's time moves on.
     */
    public static String toast() throws Exception {
        settle();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of the views with this id in the list's rows on screen. */
    public static List<String> texts(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i).findViewById(id)));
        }
        return texts;
    }

    /** The list row under root whose title shows this text, once it is shown. */
    public static View row(View root, String title) throws Exception {
        waitUntil(() -> withText(root, title) != null);
        return (View) withText(root, title).getParent();
    }

    /** The first visible view under root showing this text, or null. */
    public static View withText(View root, String text) {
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
}
