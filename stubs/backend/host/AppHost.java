// Host stand-in: Robolectric is this app's host here (there is no device). AppHost starts the
// backend stand-in and the time-server stand-in on this machine, points the app at them by its
// settings (wrdc.baseUrl, wrdc.ntpHost), grants the permissions that the manifest asks for, and
// starts the app from the manifest's launcher as a device does: the application class, then the
// launcher activity. It prints what each screen that it reaches shows. Given -Dwrdc.email,
// -Dwrdc.password and -Dwrdc.pin it carries on as the rider: login, PIN set-up, main screen.
// Run (README "Start"): mvn -B -q test -Dtest=AppHost
// Its name keeps it out of the plain `mvn -B test`.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.TimeServer;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Before the application starts, so that its time sync already asks the stand-in. */
    @BeforeClass
    public static void servers() throws Exception {
        BackendServer backend = new BackendServer(0, BackendServer.DATA);
        TimeServer time = new TimeServer();
        System.setProperty("wrdc.baseUrl", backend.url());
        System.setProperty("wrdc.ntpHost", time.host());
        System.out.println("Backend stand-in at " + backend.url() + ", time server stand-in at " + time.host());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        shadowOf(app).grantPermissions(packages.getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("Application: " + app.getClass().getName());
        Activity screen = show(packages.getLaunchIntentForPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        screen = show(shadowOf(screen).getNextStartedActivity());
        String email = System.getProperty("wrdc.email");
        if (email == null) {
            return;
        }
        ((EditText) screen.findViewById(R.id.email_editText)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("wrdc.password", ""));
        screen.findViewById(R.id.email_sign_in_button).performClick();
        for (long end = System.currentTimeMillis() + 10000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (!screen.isFinishing()) {
            System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        screen = show(shadowOf(screen).getNextStartedActivity());
        String pin = System.getProperty("wrdc.pin", "");
        for (char digit : (pin + pin).toCharArray()) {
            screen.findViewById(R.id.passcodeView).findViewWithTag(String.valueOf(digit)).performClick();
        }
        if (screen.isFinishing()) {
            show(shadowOf(screen).getNextStartedActivity());
        }
    }

    /** Starts the activity that the intent names and prints the texts and fields it shows. */
    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + type.getName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
            String hint = text.getHint() == null ? "" : " (hint: " + text.getHint() + ")";
            if (text.length() > 0 || !hint.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + id + ": " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
