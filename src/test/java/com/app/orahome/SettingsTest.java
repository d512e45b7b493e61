package com.app.orahome;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.app.orahome.StartTest.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's header icons and exit, and the Settings jobs: app password and language.
 */
public class SettingsTest extends AppHost {

    private static SharedPreferencesDB prefs() {
        return SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication());
    }

    /** From the launcher to Settings through the home screen's left header icon. */
    private static Activity openSettings() {
        Activity main = launch();
        click(main.findViewById(R.id.ivHeaderLeft));
        return next(main);
    }

    /** Clicks a view, then lets the main looper run what the click posted. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Back, then lets the main looper show what it opened. */
    private static void back(Activity activity) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** Settings, Password: the dialog it opens. */
    private static Dialog openPasswordDialog(Activity settings) {
        click(settings.findViewById(R.id.btn_setup_password));
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static boolean masked(Dialog dialog, int id) {
        return (((EditText) dialog.findViewById(id)).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
    }

    @Test
    public void headerIconsOpenSettingsAndSecurity() {
        Activity main = launch();
        click(main.findViewById(R.id.ivHeaderLeft));
        assertTrue(next(main) instanceof SettingActivity);
        click(main.findViewById(R.id.ivHeaderRight));
        assertTrue(next(main) instanceof SecurityActivity);
    }

    @Test
    public void backOnHomeAsksBeforeExit() {
        Activity main = launch();
        back(main);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_exit_dialog),
                ((TextView) confirm.findViewById(R.id.tvTitle)).getText().toString());
        click(confirm.findViewById(R.id.btn_cancel));
        assertFalse(confirm.isShowing());
        assertFalse(main.isFinishing());

        back(main);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(main.isFinishing());
    }

    @Test
    public void setPasswordThenTheStartAsksForIt() {
        Dialog setup = openPasswordDialog(openSettings());
        // The switch (Hide password) starts off with the text shown; on, it hides both fields.
        assertFalse(masked(setup, R.id.et_setup_password));
        click(setup.findViewById(R.id.sw_pass_show_hide));
        assertTrue(masked(setup, R.id.et_setup_password));
        assertTrue(masked(setup, R.id.et_setup_confirm_password));

        type(setup, R.id.et_setup_password, "1234");
        click(setup.findViewById(R.id.btn_create));
        assertEquals(setup.getContext().getString(R.string.error_msg_input), latestToast());
        type(setup, R.id.et_setup_confirm_password, "1234");
        click(setup.findViewById(R.id.btn_create));
        assertEquals("1234", prefs().getPassword());
        assertFalse(setup.isShowing());

        assertTrue(launch() instanceof PasswordActivity);
    }

    @Test
    public void changePassword() {
        prefs().setPassword("1234");
        Dialog change = openPasswordDialog(Robolectric.setupActivity(SettingActivity.class));
        View update = change.findViewById(R.id.btn_update);
        type(change, R.id.et_setup_old_password, "1234");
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
        click(change.findViewById(R.id.btn_delete));
        assertFalse(prefs().isPassword());
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void wrongOldPasswordAndMismatchedNewOneChangeNothing() {
        prefs().setPassword("1234");
        Activity settings = Robolectric.setupActivity(SettingActivity.class);
        Dialog change = openPasswordDialog(settings);
        type(change, R.id.et_setup_old_password, "0000");
        type(change, R.id.et_setup_new_password, "5678");
        type(change, R.id.et_setup_retype_new_password, "5678");
        click(change.findViewById(R.id.btn_update));
        assertEquals(settings.getString(R.string.error_msg_password_old_incorrect), latestToast());
        click(change.findViewById(R.id.btn_delete));
        assertEquals(settings.getString(R.string.error_msg_password_old_incorrect), latestToast());

        type(change, R.id.et_setup_old_password, "1234");
        type(change, R.id.et_setup_retype_new_password, "8765");
        click(change.findViewById(R.id.btn_update));
        assertEquals(settings.getString(R.string.error_msg_password_not_same), latestToast());
        assertTrue(change.isShowing());

        prefs().setPassword("");
        Dialog setup = openPasswordDialog(settings);
        type(setup, R.id.et_setup_password, "1234");
        type(setup, R.id.et_setup_confirm_password, "4321");
        click(setup.findViewById(R.id.btn_create));
        assertEquals(settings.getString(R.string.error_msg_password_not_same), latestToast());
        assertEquals("", prefs().getPassword());
    }

    @Test
    public void changeLanguage() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = home.get();
        click(main.findViewById(R.id.ivHeaderLeft));
        Activity settings = next(main);
        home.pause().stop();
        click(settings.findViewById(R.id.btn_languages));
        Dialog languages = ShadowDialog.getLatestDialog();
        ((Spinner) languages.findViewById(R.id.sp_language)).setSelection(1);
        ShadowLooper.idleMainLooper();
        click(languages.findViewById(R.id.btn_update));

        assertEquals("vi", prefs().getLanguage());
        assertEquals("Cài đặt", text(settings, R.id.tvHeaderTitle));
        assertEquals("Ngôn ngữ", text(settings, R.id.btn_languages));
        settings.finish();
        home.restart().resume();
        assertEquals("Trang chủ", text(main, R.id.tvHeaderTitle));
        assertEquals("Trang chủ", text(launch(), R.id.tvHeaderTitle));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
