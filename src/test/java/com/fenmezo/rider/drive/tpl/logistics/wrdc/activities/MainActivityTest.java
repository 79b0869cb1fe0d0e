/*
 * Starts MainActivity for a signed-in rider and checks the navigation drawer, back and toolbar
 * handling, logout, connectivity snackbars and the in-app update prompt. signedIn, startMain, open
 * and screen are inherited from AppTestCase. The tests here read fragment arguments as flags and
 * find views inside dialogs and snackbars. They also idle the main looper so that posted work and
 * broadcasts run before anything is asserted. In the receive-transit test, back handling changes
 * once an order stored in the rider database has the same seal number as the one in PrefsManager.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.consignment.Consignment;
import app.network.AppTestCase;
import app.prefs.PrefsManager;
import app.scanner.InventoryFragment;
import app.scanner.PickedItemFragment;
import app.scanner.RalvoLixInboundFragment;
import app.scanner.ReceiveTransitFragment;
import app.scanner.ScanFragment;
import app.scanner.ScannerFragment;
import app.scanner.SettingsFragment;
import app.scanner.TransitScannerFragment;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import java.lang.reflect.Field;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

public class MainActivityTest extends AppTestCase {

    @Before
    public void freshDatabase() throws Exception {
        RoomTestSupport.forgetDatabases();
    }

    /** The screen's flags as "name=value" in name order. */
    private static String flags(Fragment screen) {
        Bundle args = screen.getArguments();
        // A TreeSet sorts the entries, so the string does not depend on the Bundle's key order.
        // For example, two flags come out as "isForwarding=true isRalvoLix=false". A screen with
        // no arguments gives an empty string, matching the empty expectations below.
        TreeSet<String> flags = new TreeSet<>();
        if (args != null) {
            for (String key : args.keySet()) {
                flags.add(key + "=" + args.get(key));
            }
        }
        return String.join(" ", flags);
    }

    private static String shownMessage(Dialog dialog) {
        // The receive-transit question is shown in the assign-bag dialog layout, so its message is
        // read from that layout's TextView.
        return ((TextView) dialog.findViewById(R.id.message_assign_bag_dialog_textview)).getText().toString();
    }

    @Test
    public void theDrawerShowsTheRiderAndOpensEachScreenWithItsFlags() {
        signedIn();
        MainActivity main = startMain();
        assertEquals("Asad Rider", ((TextView) main.findViewById(R.id.nav_rider_name_textview)).getText().toString());
        assertEquals("1.0 (1)", ((TextView) main.findViewById(R.id.wrdc_app_version_textview)).getText().toString());
        // The scan screen is shown first, before any drawer item is picked.
        assertTrue(screen(main) instanceof ScanFragment);

        // Each transit entry sets exactly one of these four flags to true, and replace flips the
        // matching one. For example, the forwarding row expects isForwarding=true with the other
        // three false.
        String noTransitFlags = "isForwarding=false isRalvoLix=false isRalvoLixInbound=false isReceiving=false";
        // Each row holds a drawer item id, the fragment class expected for it, and the flags
        // string flags() should return, which is empty when the screen gets no arguments.
        Object[][] items = {
                {R.id.nav_scan, ScanFragment.class, "checkBagStatus=false checkContainer=false isAssignBag=false"},
                {R.id.nav_bag, InventoryFragment.class, ""},
                {R.id.nav_picked, PickedItemFragment.class, "isAssignBag=false"},
                {R.id.nav_assign_bag, ScanFragment.class, "checkBagStatus=false checkContainer=false isAssignBag=true"},
                {R.id.nav_bag_status, ScanFragment.class, "checkBagStatus=true checkContainer=false isAssignBag=false"},
                {R.id.nav_transit_forwarding, TransitScannerFragment.class, noTransitFlags.replace("isForwarding=false", "isForwarding=true")},
                {R.id.nav_transit_to_hub_outbound, TransitScannerFragment.class, noTransitFlags.replace("isRalvoLix=false", "isRalvoLix=true")},
                {R.id.nav_transit_to_hub_inbound, RalvoLixInboundFragment.class, ""},
                {R.id.nav_transit_receiving, ReceiveTransitFragment.class, ""},
                {R.id.nav_scanner, ScannerFragment.class, ""},
                {R.id.nav_settings, SettingsFragment.class, ""},
                {R.id.nav_container, ScanFragment.class, "checkBagStatus=false checkContainer=true isAssignBag=false"},
        };
        for (Object[] item : items) {
            Fragment shown = open(main, (Integer) item[0]);
            // The item's resource name labels each assertion, so a failure says which drawer entry
            // broke.
            String name = main.getResources().getResourceEntryName((Integer) item[0]);
            assertEquals(name, item[1], shown.getClass());
            // isResumed shows the fragment was committed and brought up, not merely created.
            assertTrue(name, shown.isResumed());
            assertEquals(name, item[2], flags(shown));
        }
    }

    @Test
    public void backAtTheRootAsksToExit() {
        signedIn();
        MainActivity main = startMain();
        // On the root screen with nothing pending, back opens the exit dialog instead of closing
        // the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.exit_app_button_dialog));
    }

    @Test
    public void leavingATransitBeingReceivedAsksToDeleteIt() {
        PrefsManager prefs = signedIn();
        MainActivity main = startMain();
        Fragment receiving = open(main, R.id.nav_transit_receiving);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        // Nothing received: back asks to exit, the toolbar opens the drawer
        main.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exit_app_button_dialog));
        ShadowDialog.getLatestDialog().dismiss();
        // A one-element array lets the anonymous listener record the drawer's latest state for the
        // assertions below.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // While nothing is being received, the toolbar's navigation button opens the drawer.
        navigationButton(toolbar).performClick();
        // The drawer slides open (it settles once drawn, which Robolectric doesn't do)
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        // The drawer is closed without animation and the recorded state is reset, so the later
        // IDLE check sees only a move caused by the next click.
        drawer.closeDrawer(Gravity.START, false);
        drawerState[0] = DrawerLayout.STATE_IDLE;

        Consignment order = new Consignment();
        order.setConsignmentId("CN1002");
        order.setSealNumber(7001);
        // With an order stored under seal 7001 and the same seal in prefs, back and the toolbar
        // button ask before leaving instead of exiting or opening the drawer.
        RiderDatabase.getInstance(app()).orderDao().insertRecordRow(order);
        prefs.setSealNumber(7001);
        String question = "Are you Sure you want to delete all orders and stop receive transit flow?";
        main.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals(question, shownMessage(asked));
        // Answering no keeps the screen. The toolbar then asks again with a new dialog and leaves
        // the drawer shut.
        asked.findViewById(R.id.no_assign_bag_button_dialog).performClick();
        navigationButton(toolbar).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(asked, confirm);
        assertEquals(question, shownMessage(confirm));
        assertEquals(DrawerLayout.STATE_IDLE, drawerState[0]);

        // Yes ends the flow. Once the main looper runs the posted work, the seal number is -1 and
        // a fresh receive-transit screen has replaced the old one.
        confirm.findViewById(R.id.yes_assign_bag_button_dialog).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, prefs.getSealNumber());
        assertTrue(screen(main) instanceof ReceiveTransitFragment);
        assertNotSame(receiving, screen(main));
    }

    /**
     * The navigation icon is taken to be the toolbar's first ImageButton child. A toolbar without
     * one fails the test.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                return child;
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void logoutGoesBackToLogin() {
        PrefsManager prefs = signedIn();
        MainActivity main = startMain();
        main.findViewById(R.id.logout_button).performClick();
        // Logout finishes MainActivity, starts LoginActivity and clears the logged-in flag.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void aChangeOfConnectivityShowsASnackbar() {
        signedIn();
        MainActivity main = startMain();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The activity learns of connectivity changes through this broadcast, which is delivered
        // only when the main looper idles.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("Can't reach the Rider Network", snackbarText(main));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("Back Online", snackbarText(main));
    }

    private static String snackbarText(MainActivity main) {
        // The message sits in a custom snackbar_textview inside the coordinator layout, not in the
        // material snackbar_text used by the update prompt.
        TextView text = main.findViewById(R.id.coordinator_layout).findViewById(R.id.snackbar_textview);
        return text.getText().toString();
    }

    @Test
    public void aDownloadedUpdateAsksToRestart() throws Exception {
        // Play's library keeps its update manager, with the application it listens on, for the
        // process; under Robolectric each test has a new application, so it is made afresh here.
        Field manager = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        manager.setAccessible(true);
        manager.set(null, null);
        signedIn();
        MainActivity main = startMain();
        // This is sent as the install-status broadcast of the Play library for this package. The
        // test expects it to raise the downloaded-update snackbar with a restart action.
        app().sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", app().getPackageName()).putExtra("install.status", 11));
        ShadowLooper.idleMainLooper();
        View coordinator = main.findViewById(R.id.coordinator_layout);
        TextView message = coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.update_downloaded), message.getText().toString());
        TextView restart = coordinator.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(main.getString(R.string.restart), restart.getText().toString());
        restart.performClick();
        // Clicking restart only has to run without throwing, since nothing is asserted after it.
        ShadowLooper.idleMainLooper();
    }
}
