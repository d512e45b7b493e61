/*
 * Checks the home screen's header icons and its exit dialog on back, and the Settings dialogs for
 * the app password and the language. Tests drive the screens with the UserSteps helpers and read
 * results from SharedPreferencesDB through prefs(). They then launch() the app again to see how
 * the start screen follows the stored password and language.
 */
package com.app.orahome;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.app.orahome.activity.MainActivity;
import com.app.orahome.activity.PasswordActivity;
import com.app.orahome.activity.SecurityActivity;
import com.app.orahome.activity.SettingActivity;
import com.app.orahome.database.SharedPreferencesDB;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.app.orahome.UserSteps.back;
import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.open;
import static com.app.orahome.UserSteps.select;
import static com.app.orahome.UserSteps.text;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's header icons and exit, and the Settings jobs: app password and language.
 */
public class SettingsTest extends AppHost {

    /**
     * Uses the application context, so it reads the same stored values the screens write.
     */
    private static SharedPreferencesDB prefs() {
        return SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Settings, Password: the dialog it opens. */
    private static Dialog openPasswordDialog(Activity settings) {
        click(settings.findViewById(R.id.btn_setup_password));
        return dialog();
    }

    private static boolean masked(Dialog dialog, int id) {
        // True when the field's input type has the password variation bit set, that is, when its
        // text is masked.
        return (((EditText) dialog.findViewById(id)).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
    }

    @Test
    public void headerIconsOpenSettingsAndSecurity() {
        Activity main = launch();
        // The left icon opens Settings and the right icon opens Security, both from the same home
        // activity.
        assertTrue(open(main, R.id.ivHeaderLeft) instanceof SettingActivity);
        assertTrue(open(main, R.id.ivHeaderRight) instanceof SecurityActivity);
    }

    @Test
    public void backOnHomeAsksBeforeExit() {
        Activity main = launch();
        // Back on home shows the exit confirmation instead of closing. Cancel dismisses it and
        // leaves the activity running; OK finishes it.
        back(main);
        Dialog confirm = dialog();
        assertEquals(main.getString(R.string.msg_exit_dialog), text(confirm.findViewById(R.id.tvTitle)));
        click(confirm, R.id.btn_cancel);
        assertFalse(confirm.isShowing());
        assertFalse(main.isFinishing());

        back(main);
        click(dialog(), R.id.btn_ok);
        assertTrue(main.isFinishing());
    }

    @Test
    public void setPasswordThenTheStartAsksForIt() throws Exception {
        // With no password stored, the dialog shows the create fields.
        Dialog setup = openPasswordDialog(open(launch(), R.id.ivHeaderLeft));
        // The switch (Hide password) starts off with the text shown; on, it hides both fields.
        assertFalse(masked(setup, R.id.et_setup_password));
        click(setup, R.id.sw_pass_show_hide);
        assertTrue(masked(setup, R.id.et_setup_password));
        assertTrue(masked(setup, R.id.et_setup_confirm_password));

        type(setup, R.id.et_setup_password, "1234");
        click(setup, R.id.btn_create);
        // Create with the confirm field empty shows the input error and stores nothing.
        assertEquals(setup.getContext().getString(R.string.error_msg_input), toast());
        type(setup, R.id.et_setup_confirm_password, "1234");
        click(setup, R.id.btn_create);
        assertEquals("1234", prefs().getPassword());
        assertFalse(setup.isShowing());

        // Once a password is stored, the start shows PasswordActivity instead of home.
        assertTrue(launch() instanceof PasswordActivity);
    }

    @Test
    public void changePassword() {
        prefs().setPassword("1234");
        Dialog change = openPasswordDialog(Robolectric.setupActivity(SettingActivity.class));
        View update = change.findViewById(R.id.btn_update);
        type(change, R.id.et_setup_old_password, "1234");
        // Update stays disabled until all three fields hold text; only the retype field turns it
        // on.
        assertFalse(update.isEnabled());
        type(change, R.id.et_setup_new_password, "5678");
        assertFalse(update.isEnabled());
        type(change, R.id.et_setup_retype_new_password, "5678");
        assertTrue(update.isEnabled());
        click(update);
        assertEquals("5678", prefs().getPassword());
        assertFalse(change.isShowing());
    }

    @Test
    public void removePasswordThenTheStartGoesHome() {
        prefs().setPassword("1234");
        Dialog change = openPasswordDialog(Robolectric.setupActivity(SettingActivity.class));
        type(change, R.id.et_setup_old_password, "1234");
        click(change, R.id.btn_delete);
        // Deleting with the right old password clears it, so the start goes straight to
        // MainActivity.
        assertFalse(prefs().isPassword());
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void wrongOldPasswordAndMismatchedNewOneChangeNothing() throws Exception {
        prefs().setPassword("1234");
        Activity settings = Robolectric.setupActivity(SettingActivity.class);
        Dialog change = openPasswordDialog(settings);
        type(change, R.id.et_setup_old_password, "0000");
        type(change, R.id.et_setup_new_password, "5678");
        type(change, R.id.et_setup_retype_new_password, "5678");
        click(change, R.id.btn_update);
        // A wrong old password blocks both update and delete with the same toast.
        assertEquals(settings.getString(R.string.error_msg_password_old_incorrect), toast());
        click(change, R.id.btn_delete);
        assertEquals(settings.getString(R.string.error_msg_password_old_incorrect), toast());

        // The retype now differs from the new password (5678 against 8765), so update reports the
        // mismatch and the dialog stays open.
        type(change, R.id.et_setup_old_password, "1234");
        type(change, R.id.et_setup_retype_new_password, "8765");
        click(change, R.id.btn_update);
        assertEquals(settings.getString(R.string.error_msg_password_not_same), toast());
        assertTrue(change.isShowing());

        // After the stored password is set to an empty string, the same button opens the create
        // fields, where a mismatched confirm also stores nothing.
        prefs().setPassword("");
        Dialog setup = openPasswordDialog(settings);
        type(setup, R.id.et_setup_password, "1234");
        type(setup, R.id.et_setup_confirm_password, "4321");
        click(setup, R.id.btn_create);
        assertEquals(settings.getString(R.string.error_msg_password_not_same), toast());
        assertEquals("", prefs().getPassword());
    }

    @Test
    public void changeLanguage() {
        // The home activity is kept under a controller so it can be paused and stopped while
        // Settings is in front, as the system would, and restarted later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = home.get();
        Activity settings = open(main, R.id.ivHeaderLeft);
        home.pause().stop();
        click(settings.findViewById(R.id.btn_languages));
        Dialog languages = dialog();
        // Index 1 of the language spinner is stored as "vi".
        select(languages.findViewById(R.id.sp_language), 1);
        click(languages, R.id.btn_update);

        assertEquals("vi", prefs().getLanguage());
        // The open Settings screen relabels itself in Vietnamese at once, without being reopened.
        assertEquals("Cài đặt", text(settings.findViewById(R.id.tvHeaderTitle)));
        assertEquals("Ngôn ngữ", text(settings.findViewById(R.id.btn_languages)));
        settings.finish();
        // Restarting the stopped home screen shows its header in the new language, and so does a
        // fresh launch.
        home.restart().resume();
        assertEquals("Trang chủ", text(main.findViewById(R.id.tvHeaderTitle)));
        assertEquals("Trang chủ", text(launch().findViewById(R.id.tvHeaderTitle)));
    }
}
