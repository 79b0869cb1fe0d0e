package app.network;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prefs.PrefsManager;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Base of the tests that run a job through the app's screens: a device whose permissions are
 * granted and whose media player knows the beeps, the stand-in server, and the rider's session.
 */
public abstract class AppTestCase extends BackendTestCase {

    @Before
    public void device() throws Exception {
        // A new process each test: the databases, and lifecycle's factory of AndroidViewModels with
        // the first test's Application (whose files the view models would open), are forgotten.
        RoomTestSupport.forgetDatabases();
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
    }

    /** Rider 1 of the stand-in's data, signed in with PIN 1234, as login and PIN set-up leave it. */
    protected static PrefsManager signedIn() {
        PrefsManager prefs = new PrefsManager(Robolectric.buildActivity(Activity.class).get());
        prefs.saveLoginSession("rider1@wrdc.example", "Asad Rider", 1, 12, 11, "Lahore Main");
        prefs.savePin("1234");
        return prefs;
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a drawer item as the rider does and returns the screen it shows. */
    protected static Fragment open(MainActivity main, int navItem) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(navItem));
        ShadowLooper.idleMainLooper();
        return screen(main);
    }

    protected static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the condition holds, for answers that come from the server. */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog on screen now. */
    public static Dialog shownDialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    public static void click(Dialog dialog, int viewId) {
        dialog.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Drags across the whole swipe bar, towards its end or back to its start. */
    public static void swipe(View bar, boolean forward) {
        long now = SystemClock.uptimeMillis();
        float end = bar.getWidth();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, forward ? 0 : end, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, forward ? end : 0, 1, 0));
        ShadowLooper.idleMainLooper();
    }
}
