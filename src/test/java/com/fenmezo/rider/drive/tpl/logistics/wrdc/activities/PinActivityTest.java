/*
 * Robolectric tests that walk the PIN flow across screens. A PIN set on PinActivity is saved in
 * PrefsManager. A later LoginActivity start then forwards to PinActivity in check mode, where a
 * wrong PIN only shows a toast and the right one opens MainActivity. A forgotten PIN goes through
 * a dialog that signs out and clears the PIN. The helpers type digits by clicking keys found by
 * tag, build the PIN screen from the intent a screen sent, and check where a finishing screen
 * went.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.network.AppTestCase;
import app.prefs.PrefsManager;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.passcodeview.PasscodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PinActivityTest extends AppTestCase {

    /**
     * Each digit is clicked on the key whose tag is that digit as a string; a character with no
     * such key gives null from findViewWithTag, and the click then throws.
     */
    private static void type(PinActivity pin, String digits) {
        PasscodeView view = pin.findViewById(R.id.passcodeView);
        for (char digit : digits.toCharArray()) {
            view.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    private static PinActivity pinScreen(Intent intent) {
        // Checking the target first makes a redirect to some other screen fail here, instead of
        // running that screen as a PinActivity.
        assertEquals(PinActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        assertTrue(from.isFinishing());
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPinSetAtFirstLoginIsAskedAtEachLaterStart() {
        PrefsManager prefs = new PrefsManager(Robolectric.buildActivity(Activity.class).get());
        prefs.saveLoginSession("rider1@wrdc.example", "Asad Rider", 1, 12, 11, "Lahore Main");
        PinActivity setUp = pinScreen(new Intent(app(), PinActivity.class).putExtra("pinType", "set_passcode"));
        // The same digits are typed twice: the first entry, then its confirmation.
        type(setUp, "2580");
        type(setUp, "2580");
        assertOpened(setUp, MainActivity.class);
        assertTrue(prefs.isPinSet());

        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(start.isFinishing());
        Intent ask = shadowOf(start).getNextStartedActivity();
        assertEquals("check_passcode", ask.getStringExtra("pinType"));
        PinActivity check = pinScreen(ask);
        type(check, "1111");
        assertEquals("Entered Pin is Wrong!!", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        type(check, "2580");
        assertOpened(check, MainActivity.class);
    }

    @Test
    public void aForgottenPinLogsOutToLogin() {
        PrefsManager prefs = signedIn();
        PinActivity check = pinScreen(new Intent(app(), PinActivity.class).putExtra("pinType", "check_passcode"));
        check.findViewById(R.id.forget_pin_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.forget_accept_button).performClick();
        assertOpened(check, LoginActivity.class);
        assertFalse(prefs.isLoggedIn());
        assertFalse(prefs.isPinSet());
    }
}
