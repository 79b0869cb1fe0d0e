/*
 * Runs the bag screens of MainActivity against the test server through the ScreenTestCase helpers.
 * A loaded manifest bag is picked order by order and then assigned to rider bag RB-4001; the bag
 * status and container screens are also read. Results are checked on the UI, on the server through
 * riderBag and onServer, and in the stored manifest orders. pickBoth is the shared path to a fully
 * picked manifest.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.consignment.ParcelableConsignment;
import app.prefs.ConsignmentUtils;
import app.viewmodel.SealViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.google.android.gms.vision.barcode.Barcode;

import network.ConsignmentDetailsResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The bag jobs of the scan screen: manifest bag, assign bag, bag status and container. */
public class BagScanTest extends ScreenTestCase {
    /**
     * Timestamp passed to the lock and scan calls made from outside the screen.
     */
    private static final String TIME = "2024-05-02 10:00:00";

    /** From the picking list the rider scans the first order with the camera and types the second. */
    private static void pickBoth(MainActivity main) {
        pickingList(main, "0/2 Items Picked").findViewById(R.id.scan_packages_button).performClick();
        PickerScanFragment picker = (PickerScanFragment) current(main);
        Barcode barcode = new Barcode();
        // The first order arrives as a camera detection fed straight to onBarcodeDetected, and the
        // second goes through the manual-scan menu, so both entry paths count toward the pick.
        barcode.rawValue = barcode.displayValue = "CN1002";
        picker.onBarcodeDetected(barcode);
        shadowOf(main).clickMenuItem(R.id.manual_scan);
        typeCode("CN1003");
        // Waits until the collection dialog shows, which follows the second pick.
        idleUntil("the collection dialog", () -> showing(R.id.message_collection_dialog_textview));
    }

    /**
     * Opens the assign-bag screen, enters the bag code and returns the dialog holding answerView.
     * Each caller thus names the answer it expects: the confirm button, an alert or the lock
     * message.
     */
    private static Dialog assign(MainActivity main, String bag, int answerView) {
        open(main, R.id.nav_assign_bag);
        enter(main, bag);
        idleUntil("the answer", () -> showing(answerView));
        return dialogWith(answerView);
    }

    /**
     * Reads a rider bag's state from the server through a fresh SealViewModel, outside the screen.
     */
    private static ConsignmentDetailsResponse riderBag(String bag) {
        Answer answer = new Answer();
        new SealViewModel(app()).getRiderBagStatus(bag, answer);
        return (ConsignmentDetailsResponse) answer.data()[0];
    }

    @Test
    public void manifestBagOrdersArePickedOneByOneUntilTheCollectionDialog() {
        MainActivity main = manifestLoaded();
        assertEquals("Scan Done!!", ShadowToast.getTextOfLatestToast());
        pickBoth(main);

        // Closing the dialog returns to the picking list, which now counts both orders as picked.
        click(dialogWith(R.id.btn_dialog), R.id.btn_dialog);
        assertEquals("2/2 Items Picked", ((TextView) current(main).requireView()
                .findViewById(R.id.no_of_picked_items_textview)).getText().toString());
        for (ParcelableConsignment order : manifestOrders()) {
            assertTrue(order.isScanned());
        }
    }

    @Test
    public void numberTypedWhilePickingThatIsNotInTheManifestIsRefused() {
        MainActivity main = manifestLoaded();
        pickingList(main, "0/2 Items Picked").findViewById(R.id.scan_packages_button).performClick();
        PickerScanFragment picker = (PickerScanFragment) current(main);
        shadowOf(main).clickMenuItem(R.id.manual_scan);
        typeCode("CN1009");

        // The not-found sound played.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(picker.notFoundPlayer).getState());
        // After the refused code, no order in the manifest is marked scanned.
        for (ParcelableConsignment order : manifestOrders()) {
            assertFalse(order.isScanned());
        }
    }

    @Test
    public void pickedManifestIsAssignedToTheRiderBag() {
        MainActivity main = manifestLoaded();
        pickBoth(main);
        click(assign(main, "RB-4001", R.id.yes_assign_bag_button_dialog), R.id.yes_assign_bag_button_dialog);
        // The stored manifest empties once the assignment is done, and the wait keys on that.
        idleUntil("the assignment", () -> manifestOrders().isEmpty());

        // Here the status is 300, while the tests that refuse the assignment read 400. The
        // assigned bag also records manifest MB-2001, and both orders move to status 17.
        assertEquals(300, riderBag("RB-4001").getStatus());
        assertEquals("MB-2001", riderBag("RB-4001").getAssignMid());
        assertEquals(Integer.valueOf(17), onServer("CN1002").getOrderStatusId());
        assertEquals(Integer.valueOf(17), onServer("CN1003").getOrderStatusId());
    }

    @Test
    public void bagIsNotAssignedBeforeEveryOrderIsPicked() {
        MainActivity main = manifestLoaded();
        // Assigning without picking shows an alert instead of the confirm button, and OK leads
        // back to the picking list.
        Dialog answer = assign(main, "RB-4001", R.id.custom_alert_dialog_textview);

        assertEquals("Items are not picked. Please pick all items.", text(answer, R.id.custom_alert_dialog_textview));
        click(answer, R.id.ok_button_alert_dialog);
        assertTrue(current(main) instanceof PickedItemFragment);
        assertEquals(400, riderBag("RB-4001").getStatus());
    }

    @Test
    public void bagIsNotAssignedWhenAnotherRiderHoldsTheManifest() {
        MainActivity main = manifestLoaded();
        pickBoth(main);
        // The supervisor frees the manifest and rider 2 scans it.
        SealViewModel elsewhere = new SealViewModel(app());
        Answer freed = new Answer();
        // Rider 1's lockBag frees MB-2001, and rider 2 then scans it, all on the server, while the
        // screen still holds rider 1's picked manifest.
        elsewhere.lockBag("MB-2001", 1, "rider1@wrdc.example", TIME, freed);
        freed.data();
        Answer taken = new Answer();
        elsewhere.scanManifestBag("MB-2001", 2, "rider2@wrdc.example", TIME, taken);
        taken.data();

        // The assignment then shows the lock message naming the new holder, and the rider bag
        // stays at 400.
        Dialog answer = assign(main, "RB-4001", R.id.manifest_lock_textview);
        assertEquals("This manifest is unlocked/override by Admin. It is picked/locked by Bilal Rider",
                text(answer, R.id.manifest_lock_textview));
        assertEquals(400, riderBag("RB-4001").getStatus());
    }

    @Test
    public void bagStatusShowsRiderBagsAndManifests() {
        MainActivity main = manifestLoaded();
        open(main, R.id.nav_bag_status);
        enter(main, "RB-4001");
        idleUntil("the rider bag's status", () -> showing(R.id.bag_status_textview));
        Dialog riderBag = dialogWith(R.id.bag_status_textview);
        assertEquals("Not Locked", text(riderBag, R.id.bag_status_textview));
        click(riderBag, R.id.bag_status_dialog_ok_button);

        // The same screen takes a second code after the first dialog is closed; the manifest reads
        // Locked and shows its holder, unlike the rider bag.
        enter(main, "MB-2001");
        idleUntil("the manifest's status", () -> showing(R.id.bag_status_textview));
        Dialog manifest = dialogWith(R.id.bag_status_textview);
        assertEquals("Locked", text(manifest, R.id.bag_status_textview));
        assertEquals("Asad Rider", text(manifest, R.id.assign_name_textview));
    }

    @Test
    public void containerCollectsConsignmentsAndSubmitsThem() {
        // Starts without a loaded manifest.
        riderInLahore();
        MainActivity main = startMain();
        View screen = open(main, R.id.nav_container).requireView();
        enter(main, "CT-5001");
        idleUntil("the container", () -> screen.findViewById(R.id.cl_container).getVisibility() == View.VISIBLE);
        enter(main, "WR1001");
        enter(main, "WR1002");
        assertEquals("2 Orders", ((TextView) screen.findViewById(R.id.orders_count)).getText().toString());

        screen.findViewById(R.id.submit_button).performClick();
        // The wait keys on ConsignmentUtils.getPrefixes() emptying after the submit, and then the
        // server's count is read from the toast.
        idleUntil("the server's answer", () -> ConsignmentUtils.getPrefixes().isEmpty());
        assertEquals("2 orders added to container CT-5001", ShadowToast.getTextOfLatestToast());
    }
}
