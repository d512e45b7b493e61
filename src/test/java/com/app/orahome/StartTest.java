/*
 * Checks where launching the app lands. With no password stored, launching opens MainActivity,
 * which shows its no-data layout and message. With password "1234" stored, launching opens
 * PasswordActivity; an empty entry and a wrong entry each raise their own toast, and a wrong entry
 * also clears the field. The right entry finishes the gate and starts MainActivity.
 */
package com.app.orahome;

import android.app.Activity;
import android.view.View;

import com.app.orahome.activity.MainActivity;
import com.app.orahome.activity.PasswordActivity;
import com.app.orahome.database.SharedPreferencesDB;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.text;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start from the launcher: straight to the home screen, or through the password gate.
 */
public class StartTest extends AppHost {

    @Test
    public void withNoPasswordLauncherShowsHomeEmptyList() {
        // No password is stored, so the launch goes straight to the home screen, which has no data
        // yet.
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals(main.getString(R.string.msg_nodata), text(main.findViewById(R.id.tv_no_data)));
    }

    @Test
    public void withPasswordGateChecksTheEntry() throws Exception {
        // Storing the password before launch makes the launch open the password gate.
        SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication()).setPassword("1234");
        Activity gate = launch();
        assertTrue(gate instanceof PasswordActivity);
        View confirm = gate.findViewById(R.id.btn_confirm);

        click(confirm);
        assertEquals(gate.getString(R.string.error_msg_input), toast());

        type(gate, R.id.et_password, "4321");
        click(confirm);
        assertEquals(gate.getString(R.string.error_msg_password_not_same), toast());
        // A wrong entry also clears the field for the next try.
        assertEquals("", text(gate.findViewById(R.id.et_password)));

        type(gate, R.id.et_password, "1234");
        click(confirm);
        // The right entry finishes the gate, so back does not return to it from the home screen.
        assertTrue(gate.isFinishing());
        assertTrue(next(gate) instanceof MainActivity);
    }
}
