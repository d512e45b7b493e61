package com.app.orahome;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user does on the screens and dialogs in tests, each step followed by the main looper's
 * work, its delayed tasks too (the app shows toasts and reloads lists 200 ms late).
 */
public class UserSteps {

    public static void settle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /** The dialog opened last. */
    public static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    public static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        settle();
    }

    /** The text of the latest toast, once the pending ones are shown. */
    public static String toast() {
        settle();
        return ShadowToast.getTextOfLatestToast();
    }
}
