/*
 * Tests the inventory screen. inventory() has three orders updated on the server, saves each one
 * locally, then opens the screen and waits for its list. The tests then refresh the list after a
 * further change on the server, and reject a checked order with a typed reason, checking the
 * server, the local store and the list.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.consignment.Consignment;
import app.viewmodel.SealViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The inventory: the rider's orders awaiting dispatch, return or transit, refreshed and rejected. */
public class InventoryFragmentTest extends ScreenTestCase {
    private static final String TIME = "2024-05-02 10:00:00";

    /**
     * The rider's orders as the scan screen leaves them, scanned by rider 1 and saved: awaiting
     * dispatch, return to origin, ready for delivery.
     */
    private static MainActivity inventory() throws Exception {
        riderInLahore();
        MainActivity main = startMain();
        SealViewModel orders = new SealViewModel(app());
        for (String id : new String[] {"CN1004", "CN1008", "CN1007"}) {
            Answer scanned = new Answer();
            // Each order is updated on the server and read back with onServer before saving, so
            // the local copy holds the status the server just set.
            orders.updateOrderStatusOnServer(id, -1, 1, "", "", 0f, 1.0, "31.5,74.3", TIME, 0, scanned);
            scanned.data();
            orders.saveOrder(onServer(id));
        }
        // The saves are awaited before the screen opens, so that its list can find them.
        RoomTestSupport.awaitAsyncTasks();
        InventoryFragment screen = (InventoryFragment) open(main, R.id.nav_bag);
        // Three orders are saved but the list settles at two rows, with CN1004 and CN1008 being
        // the rows the tests use. The screen's loading flag must also be cleared.
        idleUntil("the list", () -> list(main).getAdapter().getItemCount() == 2 && !screen.loading);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return screen(main).requireView().findViewById(R.id.scanned_recycler);
    }

    @Test
    public void ordersInTheListAreRefreshedFromTheServer() throws Exception {
        MainActivity main = inventory();
        row(list(main), "CN1004");
        row(list(main), "CN1008");
        Answer elsewhere = new Answer();
        // A second change, to status 9, made outside the screen; the list does not show it until
        // it is refreshed.
        new SealViewModel(app()).updateOrderStatusOnServer("CN1004", 9, 0, "", "", 0f, 3.2, "24.8,67.0", TIME, 0, elsewhere);
        elsewhere.data();

        shadowOf(main).clickMenuItem(R.id.refresh_list);
        // After the refresh, the list shows Awaiting Return for CN1004, and the local copy holds
        // 9.
        idleUntil("the refreshed list", () -> !busy() && shows(list(main), "Awaiting Return"));
        assertEquals("Record Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(9), saved("CN1004").getOrderStatusId());
    }

    @Test
    public void flaggedOrdersAreRejectedWithAReason() throws Exception {
        MainActivity main = inventory();
        row(list(main), "CN1004").findViewById(R.id.packet_scan_checkbox).performClick();
        screen(main).requireView().findViewById(R.id.cancel_bag_order_button).performClick();
        Dialog reason = dialogWith(R.id.reason_edittext);
        ((EditText) reason.findViewById(R.id.reason_edittext)).setText("Customer moved");
        swipe(reason.findViewById(R.id.reason_btn_dialog));
        // Swiping the reason dialog's button sends the rejection, and the test waits until no call
        // is busy.
        idleUntil("the server's answer", () -> !busy());

        Consignment rejected = onServer("CN1004");
        assertEquals(Integer.valueOf(13), rejected.getOrderStatusId());
        assertEquals("Customer moved", rejected.getRemarks());
        // Status 13 and the reason reach the server, and the same status is saved locally.
        assertEquals(Integer.valueOf(13), saved("CN1004").getOrderStatusId());
        // The rejected row leaves the list, and CN1008 remains.
        idleUntil("the order leaving the list", () -> list(main).getAdapter().getItemCount() == 1);
        assertNotNull(row(list(main), "CN1008"));
    }
}
