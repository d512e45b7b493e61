/*
 * Drives the security screens as a user would and checks the texts sent to the hub through
 * SmsManager, along with what is stored in Realm and shared preferences. Tests store what they
 * need with phones() and armed(), then open a screen with security() or addPosition() and confirm
 * through its dialog. Where a send needs permission, they call allow() before reading the result
 * with sms(). The hub number used throughout is HUB, and a null from sms() means this test sent
 * nothing.
 */
package com.app.orahome;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.orahome.database.SharedPreferencesDB;
import com.app.orahome.model.PositionModel;
import com.app.orahome.model.SecurityPhoneModel;
import com.nguyensbrotherjsc.orahome.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;

import io.realm.Realm;

import static com.app.orahome.UserSteps.click;
import static com.app.orahome.UserSteps.dialog;
import static com.app.orahome.UserSteps.open;
import static com.app.orahome.UserSteps.select;
import static com.app.orahome.UserSteps.settle;
import static com.app.orahome.UserSteps.tap;
import static com.app.orahome.UserSteps.toast;
import static com.app.orahome.UserSteps.touch;
import static com.app.orahome.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alarm, its positions, phones and cards, sent to the hub by SMS.
 */
public class SecurityTest extends AppHost {

    /**
     * Hub number stored with the phones; each expected text begins with it, since sms() puts the
     * destination first.
     */
    private static final String HUB = "0900000001";

    /**
     * One Realm handle per test instance, used both to set up positions and to read them back
     * after the screens change them.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /** Robolectric keeps SmsManager across tests; a new process has sent nothing. */
    @Before
    public void noSmsYet() {
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    /** The security screen, from the home screen's right icon. */
    private static Activity security() {
        return open(launch(), R.id.ivHeaderRight);
    }

    /** The position settings, from the security screen's right icon. */
    private static Activity addPosition() {
        return open(security(), R.id.ivHeaderRight);
    }

    private static void phones(String main, String sub) {
        // Saves one phone record whose hub is always HUB; in the config, remove and account texts
        // below only the main number appears.
        save(new SecurityPhoneModel(main, sub, HUB));
    }

    /** Marks the positions added to the armed list, and selects those given as selected. */
    private void armed(int[] added, int... selected) {
        // Both loops run in one transaction, and each id must already name a stored position
        // because the findFirst() result is used directly. Selected ids are not marked added here,
        // so callers list them in added too, as sendConfig and removeAll do.
        realm.executeTransaction(r -> {
            for (int id : added) {
                realm.where(PositionModel.class).equalTo("id", id).findFirst().setAdd(true);
            }
            for (int id : selected) {
                realm.where(PositionModel.class).equalTo("id", id).findFirst().setSelected(true);
            }
        });
    }

    private PositionModel position(int id) {
        return realm.where(PositionModel.class).equalTo("id", id).findFirst();
    }

    /**
     * The host's part: its permission screen, started by the request, takes the user's yes for the
     * permission the screen asked for last.
     */
    private static void allow(Activity activity) {
        // Takes the permission screen off the started-activity queue before the request is read.
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants at the application level, so later sends in the same test go through without
        // another allow(), as the disarm step in armAndDisarm shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Answers with a single granted result; settle() runs before the caller reads sms() or
        // toast().
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
    }

    /** The last SMS handed to SmsManager, as "number: text", or null if none. */
    private static String sms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms == null ? null : sms.getDestinationAddress() + ": " + sms.getText();
    }

    /** Arming and disarming: each confirmed, then asks for SEND_SMS once and sends. */
    @Test
    public void armAndDisarm() throws Exception {
        phones("0912345678", "0987654321");
        Activity security = security();
        click(security.findViewById(R.id.btn_alarm_on));
        click(dialog(), R.id.btn_ok);
        // Nothing is sent after the confirm alone; the text appears only once the permission is
        // granted.
        assertNull(sms());
        allow(security);
        assertEquals(HUB + ": [BDN]", sms());
        assertTrue(SharedPreferencesDB.getInstance(security).getSecurityAlarm());
        assertEquals("SMS sent", toast());

        // The permission is already granted above, so disarming sends straight after its confirm.
        click(security.findViewById(R.id.btn_alarm_off));
        click(dialog(), R.id.btn_ok);
        assertEquals(HUB + ": [BDF]", sms());
        assertFalse(SharedPreferencesDB.getInstance(security).getSecurityAlarm());
    }

    @Test
    public void alarmLevel() {
        Activity security = security();
        select(security.findViewById(R.id.sp_level), 2);
        assertEquals(2, SharedPreferencesDB.getInstance(security).getSecurityLevel());
        // A second security screen reads the stored level back into its spinner.
        Spinner again = security().findViewById(R.id.sp_level);
        assertEquals(2, again.getSelectedItemPosition());
    }

    /** Select and unselect an armed position, then take another off the list. */
    @Test
    public void selectPosition() {
        // Only positions 2 and 5 are added, so the list has two rows: row 0 is id 2, row 1 is id
        // 5.
        armed(new int[]{2, 5});
        Activity security = security();
        ListView list = security.findViewById(R.id.listView);
        assertEquals(2, list.getCount());
        tap(list, 0);
        click(dialog(), R.id.btn_choice);
        assertTrue(position(2).isSelected());
        // The same dialog button toggles the selection back off.
        tap(list, 0);
        click(dialog(), R.id.btn_choice);
        assertFalse(position(2).isSelected());

        tap(list, 1);
        // Delete takes the position off the armed list (isAdd false) without removing it, and the
        // list drops to one row.
        click(dialog(), R.id.btn_delete);
        assertFalse(position(5).isAdd());
        assertEquals(1, list.getCount());
    }

    @Test
    public void sendConfig() {
        phones("0912345678", "0987654321");
        armed(new int[]{1, 3, 10}, 1, 3);
        Activity security = security();
        select(security.findViewById(R.id.sp_level), 1);
        click(security.findViewById(R.id.btn_send_config));
        click(dialog(), R.id.btn_ok);
        allow(security);
        // Worked trace: ids 1, 3 and 10 are added and 1 and 3 selected, so the ten-digit field has
        // 1 in its first and third places. Spinner index 1 shows as 2, and the 10-character main
        // number gets its F.
        assertEquals(HUB + ": [ON|1010000000|2|F0912345678]", sms());
    }

    @Test
    public void removeAll() {
        phones("0912345678", "0987654321");
        // Removal clears the selection on the positions but leaves them on the armed list, as the
        // last three asserts check.
        armed(new int[]{1, 3}, 1, 3);
        Activity security = security();
        click(security.findViewById(R.id.btn_remove_all));
        click(dialog(), R.id.btn_ok);
        allow(security);
        assertEquals(HUB + ": [OFF|F0912345678]", sms());
        assertFalse(position(1).isSelected());
        assertFalse(position(3).isSelected());
        assertTrue(position(3).isAdd());
    }

    @Test
    public void addPositionToArmedList() {
        Activity add = addPosition();
        ListView list = add.findViewById(R.id.listView);
        // Row 2 here is position 3; confirming marks it added.
        tap(list, 2);
        click(dialog(), R.id.btn_ok);
        assertTrue(position(3).isAdd());
        assertEquals(9, list.getCount());
    }

    /** Long-press renames; an empty name shows the input error. */
    @Test
    public void renamePosition() throws Exception {
        ListView list = addPosition().findViewById(R.id.listView);
        // The true flag makes this a long press on the first row, which opens the rename dialog
        // for position 1.
        touch(list, list.getChildAt(0), true);
        Dialog edit = dialog();
        // A name of only a space counts as empty: the toast shows and the dialog stays open.
        type(edit, R.id.et_position_name, " ");
        click(edit, R.id.btn_update);
        assertEquals("Please fill in all fields", toast());
        assertTrue(edit.isShowing());

        type(edit, R.id.et_position_name, "Door");
        click(edit, R.id.btn_update);
        assertEquals("Door", position(1).getTitle());
        assertTrue(position(1).isEdited());
        assertFalse(edit.isShowing());
    }

    /** Numbers shorter than 11 characters go into the text with an F before them. */
    @Test
    public void securityPhones() throws Exception {
        Activity add = addPosition();
        click(add.findViewById(R.id.btn_setup_security));
        Dialog phones = dialog();
        type(phones, R.id.etPhoneMain, "0912345678");
        // This number has 11 characters, so it goes into the text without an F, while the
        // 10-character main number gets one.
        type(phones, R.id.etPhoneSub, "84987654321");
        click(phones, R.id.btn_send);
        // The hub field is still empty here, so nothing is stored or sent.
        assertEquals("Please enter all phone numbers", toast());

        type(phones, R.id.etPhoneHub, HUB);
        click(phones, R.id.btn_send);
        allow(add);
        SecurityPhoneModel stored = realm.where(SecurityPhoneModel.class).findFirst();
        assertEquals(List.of("0912345678", "84987654321", HUB),
                List.of(stored.getPhoneMain(), stored.getPhoneSub(), stored.getPhoneHub()));
        assertEquals(HUB + ": [INIT|F0912345678|84987654321]", sms());
        assertFalse(phones.isShowing());
    }

    @Test
    public void addCard() throws Exception {
        phones("0912345678", "0987654321");
        Activity add = addPosition();
        click(add.findViewById(R.id.btn_add_card_to_hub));
        Dialog card = dialog();
        // Sending with an empty code only shows the toast.
        click(card, R.id.btn_send);
        assertEquals("Please enter the card code", toast());

        type(card, R.id.et_add_card_hub, "A1B2");
        click(card, R.id.btn_send);
        allow(add);
        assertEquals(HUB + ": [PRC|A1B2]", sms());
        assertFalse(card.isShowing());
    }

    @Test
    public void checkHubAccount() {
        // The main number has 11 characters, so the text below carries it with no F.
        phones("84912345678", "0987654321");
        Activity add = addPosition();
        click(add.findViewById(R.id.btn_check_hub_account));
        click(dialog(), R.id.btn_ok);
        allow(add);
        assertEquals(HUB + ": [TKC|84912345678]", sms());
    }

    /** With no phones stored, both screens show the not-found toast and send nothing. */
    @Test
    public void noPhoneStored() throws Exception {
        // No phones are saved in this test.
        Activity security = security();
        click(security.findViewById(R.id.btn_alarm_on));
        click(dialog(), R.id.btn_ok);
        // The permission is still asked for before the missing phones are reported.
        allow(security);
        assertEquals("Security phone numbers are not set up", toast());

        Activity add = open(security, R.id.ivHeaderRight);
        // The permission is already granted, so no allow() is needed; sms() stays null because
        // nothing is sent.
        click(add.findViewById(R.id.btn_check_hub_account));
        click(dialog(), R.id.btn_ok);
        assertNull(sms());
        assertEquals("Security phone numbers are not set up", toast());
    }
}
