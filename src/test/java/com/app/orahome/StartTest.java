package com.app.orahome;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.orahome.activity.MainActivity;
import com.app.orahome.activity.PasswordActivity;
import com.app.orahome.database.SharedPreferencesDB;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start from the launcher: straight to the home screen, or through the password gate.
 */
public class StartTest extends AppHost {

    @Test
    public void withNoPasswordLauncherShowsHomeEmptyList() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        TextView noData = main.findViewById(R.id.tv_no_data);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals(main.getString(R.string.msg_nodata), noData.getText().toString());
    }

    @Test
    public void withPasswordGateChecksTheEntry() {
        SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication()).setPassword("1234");
        Activity gate = launch();
        assertTrue(gate instanceof PasswordActivity);
        EditText password = gate.findViewById(R.id.et_password);
        View confirm = gate.findViewById(R.id.btn_confirm);

        confirm.performClick();
        assertEquals(gate.getString(R.string.error_msg_input), latestToast());

        password.setText("4321");
        confirm.performClick();
        assertEquals(gate.getString(R.string.error_msg_password_not_same), latestToast());
        assertEquals("", password.getText().toString());

        password.setText("1234");
        confirm.performClick();
        assertTrue(gate.isFinishing());
        assertTrue(next(gate) instanceof MainActivity);
    }

    /** The text of the toast shown last, after the 200 ms that Utils.showToast waits. */
    static String latestToast() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return ShadowToast.getTextOfLatestToast();
    }
}
