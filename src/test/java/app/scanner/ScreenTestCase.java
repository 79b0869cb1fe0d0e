package app.scanner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment.Consignment;
import app.consignment.ParcelableConsignment;
import app.consignment.TrackingRecord;
import app.dialog.LoadingDialog;
import app.network.AppTestCase;
import app.orders.repository.OrderRepository;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of the scan screens' job tests: a fresh database, the rider's city (Lahore) as the
 * city picker leaves it, and the rider's gestures on dialogs and the swipe bars.
 */
public abstract class ScreenTestCase extends AppTestCase {

    @Before
    public void freshDatabase() throws Exception {
        RoomTestSupport.forgetDatabases();
    }

    /** Signed in, with Lahore chosen as the app's city. */
    protected static void riderInLahore() {
        signedIn();
        TrackingRecord lahore = new TrackingRecord("Lahore", "LAH", true, false);
        lahore.setId(1);
        RiderDatabase.getInstance(app()).cityDao().insert(lahore);
    }

    protected static List<ParcelableConsignment> manifestOrders() {
        return RiderDatabase.getInstance(app()).orderDao().getAllGroups();
    }

    /** The rider scans manifest bag MB-2001 on the scan screen; its two orders are saved. */
    protected static MainActivity manifestLoaded() {
        riderInLahore();
        MainActivity main = startMain();
        open(main, R.id.nav_scan);
        enter(main, "MB-2001");
        idleUntil("the bag's orders", () -> manifestOrders().size() == 2);
        return main;
    }

    /** Opens the picking list and waits until it shows the count. */
    protected static View pickingList(MainActivity main, String count) {
        View list = open(main, R.id.nav_picked).requireView();
        idleUntil("the picking list", () -> count.equals(
                ((TextView) list.findViewById(R.id.no_of_picked_items_textview)).getText().toString()));
        return list;
    }

    /** The showing dialog (latest first) whose content holds the view id. */
    protected static Dialog dialogWith(int viewId) {
        ShadowLooper.idleMainLooper();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        fail("no dialog shows " + app().getResources().getResourceEntryName(viewId));
        return null;
    }

    protected static boolean showing(int viewId) {
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return true;
            }
        }
        return false;
    }

    /** Whether a progress dialog is up, that is an answer of the server is awaited. */
    protected static boolean busy() {
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static String text(Dialog dialog, int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }


    /** Drags across the whole swipe bar to its end, then back (the reverse does nothing here). */
    protected static void swipe(View bar) {
        swipe(bar, true);
        swipe(bar, false);
    }

    /** Types a code in the manual-entry dialog and swipes it in. */
    protected static void typeCode(String code) {
        Dialog entry = dialogWith(R.id.consignment_number_edittext);
        ((EditText) entry.findViewById(R.id.consignment_number_edittext)).setText(code);
        swipe(entry.findViewById(R.id.manual_no_btn_dialog));
    }

    /** Enters a code on the scan screen as the rider does by hand: the swipe bar, then the dialog. */
    protected static void enter(MainActivity main, String code) {
        swipe(screen(main).requireView().findViewById(R.id.swipe_manual_enter_button));
        typeCode(code);
    }

    /** The row of a list that shows the text, or null. */
    private static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static boolean shows(RecyclerView list, String text) {
        return find(list, text) != null;
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        View row = find(list, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** Taps the row of a list that shows the text. */
    protected static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The order as the server now holds it, read as the app reads an order's details. */
    protected static Consignment onServer(String consignmentId) {
        Answer answer = new Answer();
        new OrderRepository(app()).fetchOrders(consignmentId, 1, 12, answer);
        return (Consignment) answer.data()[0];
    }

    /** The order's row in the app's local orders table, or null. */
    protected static Consignment saved(String consignmentId) {
        for (Consignment order : RiderDatabase.getInstance(app()).orderDao().getRecordList()) {
            if (order.getConsignmentId().equals(consignmentId)) {
                return order;
            }
        }
        return null;
    }

    protected static Fragment current(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return screen(main);
    }
}
