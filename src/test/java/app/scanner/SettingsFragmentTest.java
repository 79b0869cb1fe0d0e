/*
 * Checks the settings screen's switches against the stored preferences. Turning time checking off
 * asks for an approver's PIN: a wrong PIN leaves the switch and the preference on, and a correct
 * one turns both off. The barcode display switch changes its preference without any PIN. enterPin
 * fills and submits whichever dialog is latest, so it must follow the click that opens the PIN
 * dialog.
 */
package app.scanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;

import app.network.AppTestCase;
import app.prefs.PrefsManager;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.mukesh.OtpView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SettingsFragmentTest extends AppTestCase {

    @Test
    public void timeCheckingGoesOffOnlyWithAnApproversPin() {
        PrefsManager prefs = signedIn();
        View screen = open(startMain(), R.id.nav_settings).getView();
        Switch timeChecking = screen.findViewById(R.id.time_checking_switch);

        timeChecking.performClick();
        enterPin("1111");
        idleUntil("the wrong PIN refused", timeChecking::isChecked);
        assertTrue(prefs.isTimeChecking());

        timeChecking.performClick();
        enterPin("4321");
        idleUntil("the PIN accepted", () -> !prefs.isTimeChecking());
        assertFalse(timeChecking.isChecked());

        screen.findViewById(R.id.barcode_display_value_switch).performClick();
        assertFalse(prefs.isBarcodeDisplayValue());
    }

    private static void enterPin(String pin) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((OtpView) dialog.findViewById(R.id.otp_view)).setText(pin);
        dialog.findViewById(R.id.pin_approve_button).performClick();
    }
}
