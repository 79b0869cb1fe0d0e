/*
 * Tests the picking list of MainActivity against the test server: removing a checked order with a
 * reason, cancelling the whole pick, and adding orders by scanning into an empty list. Each check
 * is made in the stored manifest orders, on the server and in the list's count text.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import app.consignment.Consignment;
import app.consignment.ParcelableConsignment;
import app.viewmodel.SealViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import network.GroupBarcodeResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The picking list: its orders and count, more packages scanned, removal with a reason, the pick cancelled. */
public class PickedItemFragmentTest extends ScreenTestCase {

    @Test
    public void orderRemovedWithAReasonLeavesTheListAndTheManifest() {
        MainActivity main = manifestLoaded();
        View list = pickingList(main, "0/2 Items Picked");
        // Checks CN1002's row before pressing remove, so the removal applies to that order.
        row(list.findViewById(R.id.scanned_recycler), "CN1002").findViewById(R.id.packet_picked_checkbox).performClick();
        list.findViewById(R.id.remove_from_list_button).performClick();
        Dialog reasons = dialogWith(R.id.remove_reason_recycler);
        tapRow(reasons.findViewById(R.id.remove_reason_recycler), "Package damaged");
        swipe(reasons.findViewById(R.id.swipe_button_to_conform_remove));
        // The stored manifest must be down to one order, and no call may be busy, before the
        // server is read.
        idleUntil("the removal", () -> manifestOrders().size() == 1 && !busy());

        assertEquals("CN1003", manifestOrders().get(0).getConsignmentId());
        Consignment removed = onServer("CN1002");
        assertEquals(Integer.valueOf(13), removed.getOrderStatusId());
        assertEquals("Package damaged", removed.getReason());
        Answer bag = new Answer();
        // Scanning the manifest again on the server lists only one order, so the removed order
        // also left the manifest there.
        new SealViewModel(app()).scanManifestBag("MB-2001", 1, "rider1@wrdc.example", "2024-05-02 10:00:00", bag);
        assertEquals(1, ((List<ParcelableConsignment>) bag.data()[0]).size());
    }

    @Test
    public void cancelledPickEmptiesTheListAndFreesTheManifest() {
        MainActivity main = manifestLoaded();
        View list = pickingList(main, "0/2 Items Picked");
        list.findViewById(R.id.pick_cancel_button).performClick();
        // Cancelling asks for confirmation; the yes button carries the same id as in the
        // assign-bag dialog.
        click(dialogWith(R.id.yes_assign_bag_button_dialog), R.id.yes_assign_bag_button_dialog);
        idleUntil("the list emptied", () -> manifestOrders().isEmpty());

        // The list now counts 0/0, and the server reports MB-2001 as unlocked.
        pickingList(main, "0/0 Items Picked");
        Answer status = new Answer();
        new SealViewModel(app()).getManifestStatus("MB-2001", status);
        assertFalse(((GroupBarcodeResponse) status.data()[0]).isLocked());
    }

    @Test
    public void packagesScannedOneByOneJoinTheList() {
        riderInLahore();
        MainActivity main = startMain();
        // With no manifest loaded, the list starts at 0/0, and a scanned order raises both counts,
        // here to 1/1.
        pickingList(main, "0/0 Items Picked").findViewById(R.id.scan_packages_button).performClick();
        Barcode barcode = new Barcode();
        barcode.rawValue = barcode.displayValue = "CN1004";
        ((PickerScanFragment) current(main)).onBarcodeDetected(barcode);
        idleUntil("the order", () -> manifestOrders().size() == 1);

        assertEquals("Order Picked", ShadowToast.getTextOfLatestToast());
        pickingList(main, "1/1 Items Picked");
    }
}
