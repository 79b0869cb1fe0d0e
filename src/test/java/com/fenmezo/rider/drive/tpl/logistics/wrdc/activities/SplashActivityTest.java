/*
 * Robolectric tests of the start screen. A time server on this machine is started once for the
 * class and named to the app through the wrdc.ntpHost property. It lets the first test wait until
 * TrueTime has synced before checking that SplashActivity moves on to LoginActivity. The second
 * test denies the camera permission and answers the PermissionsActivity that the splash opens with
 * a denial and the dialog's negative button. It then expects the splash to close without ever
 * starting LoginActivity.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.network.AppTestCase;

import backend.TimeServer;

import com.instacart.library.truetime.TrueTime;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class SplashActivityTest extends AppTestCase {
    private static TimeServer timeServer;

    /** The application of each test syncs its time with a time server on this machine. */
    @BeforeClass
    public static void timeServer() throws Exception {
        timeServer = new TimeServer();
        System.setProperty("wrdc.ntpHost", timeServer.host());
    }

    @Test
    public void startSyncsTheTimeAndOpensLoginOnceThePermissionsAreGranted() {
        idleUntil("the time sync", () -> timeServer.answered() > 0 && TrueTime.isInitialized());
        // A synced clock must agree with this machine's clock to within 5000 ms, since the server
        // runs here.
        assertTrue(Math.abs(TrueTime.now().getTime() - System.currentTimeMillis()) < 5000);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs main-looper tasks due within the next 3 seconds, so work the splash posts with a
        // delay has happened before the started intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDeniedPermissionClosesTheApp() {
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());

        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        permissions.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes each intent it returns, so this loop reads every started
        // screen until none is left and fails if any was LoginActivity.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app(), LoginActivity.class), started.getComponent());
        }
    }
}
