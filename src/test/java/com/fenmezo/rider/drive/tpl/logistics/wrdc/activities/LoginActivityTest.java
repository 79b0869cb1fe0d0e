/*
 * Runs LoginActivity under Robolectric against the test backend of AppTestCase. It covers a valid
 * sign-in, form validation, a refused password, a missing network, and the call button with and
 * without its permission. signIn builds the screen, types into both fields and clicks the button,
 * leaving the request to run. Tests that wait for the server use idleUntil with a condition.
 * Success is read from the next started intent, from PrefsManager and from the login_table row.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import app.network.AppTestCase;
import app.prefs.PrefsManager;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * Login stores its row in the rider database, so any static instance left by a previous test
     * is closed and dropped first.
     */
    @Before
    public void freshDatabase() throws Exception {
        RoomTestSupport.forgetDatabases();
    }

    private static LoginActivity signIn(String email, String password) {
        // setup takes the activity through create, start and resume, so its views and click
        // listeners exist before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_editText)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    @Test
    public void riderSignsInAndGoesOnToSetAPin() {
        LoginActivity login = signIn("rider1@wrdc.example", "secret1");
        // The request completes asynchronously, so the test idles the looper until the activity
        // finishes after the successful reply.
        idleUntil("the login", login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("set_passcode", next.getStringExtra("pinType"));
        PrefsManager prefs = new PrefsManager(login);
        assertTrue(prefs.isLoggedIn());
        assertEquals("Asad Rider", prefs.getUserName());
        assertEquals(1, prefs.getUserId());
        // The token is read with raw SQL, which ties this assertion to the login_table table and
        // its Token column.
        try (Cursor row = RiderDatabase.getInstance(app()).query("SELECT Token FROM login_table", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("token-rider-1", row.getString(0));
        }
    }

    @Test
    public void theFormRefusesWhatItCantSend() {
        // A space-only password fails as required, while the well-formed email passes with no
        // error.
        LoginActivity login = signIn("rider1@wrdc.example", " ");
        EditText email = login.findViewById(R.id.email_editText);
        EditText password = login.findViewById(R.id.password);
        assertEquals(login.getString(R.string.error_field_required), password.getError().toString());
        assertNull(email.getError());

        email.setText("rider1-at-wrdc");
        password.setText("secret1");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        assertNull(password.getError());

        // An empty email gets the invalid-email error, not the required one. The activity stays
        // open because nothing was sent.
        email.setText("");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = signIn("rider1@wrdc.example", "wrong");
        // The server's refusal comes back as a toast whose text is asserted exactly as sent. No
        // login is recorded in prefs.
        idleUntil("the server's refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Email or Password is invalid.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(new PrefsManager(login).isLoggedIn());
    }

    @Test
    public void withoutNetworkTheFormSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection. The check runs while the
        // activity starts, so the dialog is already showing after setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.message_gps_dialog_textview)).getText().toString()
                .startsWith("Sorry! You are not Connected to the Internet."));
    }

    @Test
    public void theCallButtonDialsTheCentre() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_call_dc_button).performClick();
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100123", call.getDataString());
    }

    @Test
    public void theCallButtonAsksForThePhonePermissionWhenItIsNotGranted() {
        // With CALL_PHONE denied, the button must ask for the permission. The next started intent
        // is then not a call, and the last permission request names CALL_PHONE.
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_call_dc_button).performClick();
        assertNotEquals(Intent.ACTION_CALL, shadowOf(login).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
    }
}
