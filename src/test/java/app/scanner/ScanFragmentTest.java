/*
 * Tests the scan screen against the test server. A code entered on the screen brings up the
 * order's dialog, and accepting or cancelling there sends a new status, which is checked on the
 * server and in the local store. order() and sent() drive ScanFragment's accept and reject
 * handlers directly with a built WR1001, so each status rule can be checked without the dialog.
 * Further tests cover a code refused before any lookup, the city and warehouse menu, and the
 * torch.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.consignment.Consignment;
import app.prefs.PrefsManager;
import app.viewmodel.RecordViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** Scan and pick: a code entered on the scan screen, the order's dialog, and what accept or cancel send. */
public class ScanFragmentTest extends ScreenTestCase {

    /**
     * Starts MainActivity after riderInLahore() and opens the scan screen from the drawer.
     */
    private MainActivity scanScreen() {
        riderInLahore();
        MainActivity main = startMain();
        open(main, R.id.nav_scan);
        return main;
    }

    /**
     * Enters a code and waits for the order's dialog, found by its swipe-to-accept button.
     */
    private Dialog orderDialog(MainActivity main, String code) {
        enter(main, code);
        idleUntil("the order's dialog", () -> showing(R.id.merchant_swipe_accept_button));
        return dialogWith(R.id.merchant_swipe_accept_button);
    }

    @Test
    public void acceptedOrderGetsItsNewStatusOnTheServerAndIsSaved() {
        MainActivity main = scanScreen();
        swipe(orderDialog(main, "WR1001").findViewById(R.id.merchant_swipe_accept_button));
        idleUntil("the server's answer", () -> showing(R.id.custom_alert_dialog_textview));

        Dialog answer = dialogWith(R.id.custom_alert_dialog_textview);
        assertEquals("Package status updated to Awaiting Dispatch.", text(answer, R.id.custom_alert_dialog_textview));
        assertEquals(Integer.valueOf(7), onServer("WR1001").getOrderStatusId());
        // The server holds status 7, and the local copy was saved under its name, Awaiting
        // Dispatch.
        assertEquals("Awaiting Dispatch", saved("WR1001").getOrderStatus());
    }

    @Test
    public void cancelledOrderAsksAReasonAndIsRejected() {
        MainActivity main = scanScreen();
        click(orderDialog(main, "WR1001"), R.id.merchant_packet_cancel_button);
        Dialog reason = dialogWith(R.id.reason_edittext);
        ((EditText) reason.findViewById(R.id.reason_edittext)).setText("Seal broken");
        // Cancel asks for a reason first. The reason is sent with the rejection and is stored on
        // the server as remarks and locally as the reason.
        swipe(reason.findViewById(R.id.reason_btn_dialog));
        idleUntil("the server's answer", () -> showing(R.id.custom_alert_dialog_textview));

        assertEquals("Package status updated to Awaiting Return.",
                text(dialogWith(R.id.custom_alert_dialog_textview), R.id.custom_alert_dialog_textview));
        assertEquals(Integer.valueOf(9), onServer("WR1001").getOrderStatusId());
        assertEquals("Seal broken", onServer("WR1001").getRemarks());
        assertEquals("Seal broken", saved("WR1001").getReason());
    }

    @Test
    public void packageOfTheTransitFlowIsAWrongPackage() {
        MainActivity main = scanScreen();
        Barcode barcode = new Barcode();
        barcode.rawValue = barcode.displayValue = "WR1002";
        ((ScanFragment) screen(main)).onBarcodeDetected(barcode);
        idleUntil("the wrong-package dialog", () -> showing(R.id.wrong_package_message_dialog_textview));

        assertEquals("USE TRANSIT FLOW", text(dialogWith(R.id.wrong_package_message_dialog_textview),
                R.id.wrong_package_message_dialog_textview));
        // The wrong-package dialog tells the rider to use the transit flow, and the order's server
        // status is 19 afterwards.
        assertEquals(Integer.valueOf(19), onServer("WR1002").getOrderStatusId());
    }

    @Test
    public void codeThatIsNoConsignmentIdIsRefused() {
        // CN1002 is an order on the server, collected; had it been looked up it would move on to 25.
        MainActivity main = scanScreen();
        shadowOf(main).clickMenuItem(R.id.manual_scan);
        typeCode("CN1002");

        // CN1002 fails the consignment-id check, so no call is started and no dialog opens; the
        // server keeps status 4, and nothing is saved.
        assertFalse(busy());
        assertFalse(showing(R.id.merchant_swipe_accept_button));
        assertEquals(Integer.valueOf(4), onServer("CN1002").getOrderStatusId());
        assertNull(saved("CN1002"));
    }

    @Test
    public void cityMenuPicksTheCityThenTheDestinationWarehouse() {
        MainActivity main = scanScreen();
        shadowOf(main).clickMenuItem(R.id.city_name);
        Dialog cities = dialogWith(R.id.app_city_recyclerView);
        tapRow(cities.findViewById(R.id.app_city_recyclerView), "Karachi");
        click(cities, R.id.ok_button_app_city_dialog);
        // Picking a city and pressing OK reopens the same dialog with that city's warehouses, so
        // the wait also requires the list to be filled.
        idleUntil("the warehouses", () -> showing(R.id.app_city_recyclerView)
                && ((RecyclerView) dialogWith(R.id.app_city_recyclerView).findViewById(R.id.app_city_recyclerView))
                        .getAdapter().getItemCount() > 0);
        Dialog warehouses = dialogWith(R.id.app_city_recyclerView);
        tapRow(warehouses.findViewById(R.id.app_city_recyclerView), "Karachi Port Hub");
        click(warehouses, R.id.ok_button_app_city_dialog);
        idleUntil("the server's answer", () -> !warehouses.isShowing());

        assertEquals("Karachi", new RecordViewModel(app()).getCurrentRecord().getDescription());
        // Karachi becomes the current record, and warehouse 21 is stored in the preferences.
        assertEquals(21, new PrefsManager(main).getWarehouseId());
    }

    /** The order WR1001 as the scan dialog hands it on, with the fields the rules read. */
    private static Consignment order(String fields) {
        // Gson reads this loose JSON, with unquoted names and single-quoted strings. The caller's
        // fields come after the defaults of WR1001 from city 1 to city 2, so a repeated field such
        // as city_id: 1 takes the caller's value, since it is read last.
        return new Gson().fromJson("{consignment_id: 'WR1001', origin_city_id: 1, city_id: 2, " + fields + "}",
                Consignment.class);
    }

    /** Runs one order through the rule and answers the status the server then holds. */
    private static int sent(ScanFragment fragment, boolean accepted, Consignment order) {
        if (accepted) {
            fragment.onOrderAccepted(order);
        } else {
            fragment.onSingleRejected(order);
        }
        // Waits until no call is busy, then reads WR1001's status from the server. Each case
        // overwrites that status, so every assertion sees its own case.
        idleUntil("the server's answer", () -> !busy());
        return onServer("WR1001").getOrderStatusId();
    }

    @Test
    public void acceptedOrderGetsTheStatusItsStateAndCitiesCallFor() {
        ScanFragment scan = (ScanFragment) screen(scanScreen());
        // Collected here for this city, or here for another city on a return of type 2 already scanned.
        assertEquals(7, sent(scan, true, order("order_status_id: 4, city_id: 1")));
        // The other city with return_type 2 and scan_status 3 gives 22; without scan_status 3, the
        // last case below opens the transit dialog instead.
        assertEquals(22, sent(scan, true, order("order_status_id: 4, return_type: 2, scan_status: 3")));
        // Collected in another city.
        assertEquals(13, sent(scan, true, order("order_status_id: 4, origin_city_id: 2")));
        // Status 8 goes to 13, and status 9 stays 9.
        assertEquals(13, sent(scan, true, order("order_status_id: 8")));
        assertEquals(9, sent(scan, true, order("order_status_id: 9")));
        // Ready for delivery keeps the status it has.
        assertEquals(9, sent(scan, true, order("order_status_id: 17")));
        // Failed delivery attempts: re-dispatched while attempts remain, returned when asked for.
        assertEquals(7, sent(scan, true, order("order_status_id: 14, city_id: 1, no_of_attempts: 3, failed_attempts: 1")));
        // With reason CS and return_requested set, the same failed-attempt order goes to 9
        // instead.
        assertEquals(9, sent(scan, true, order("order_status_id: 14, no_of_attempts: 3, failed_attempts: 1, "
                + "reason: 'CS', return_requested: true")));
        // Status 16 goes to 7 with the merchant's re-attempt remark and to 9 without it.
        assertEquals(7, sent(scan, true, order("order_status_id: 16, merchant_remarks: 'MERCHANT REQUESTED FOR RE-ATTEMPT'")));
        assertEquals(9, sent(scan, true, order("order_status_id: 16")));
        // In transit: arrived from another city, or leaving this one.
        assertEquals(7, sent(scan, true, order("order_status_id: 19, origin_city_id: 2, city_id: 3")));
        // Leaving city 1 for city 2 with status 19 keeps 19.
        assertEquals(19, sent(scan, true, order("order_status_id: 19")));
        // Return in transit: back at its origin, or passing through on a return of type 2.
        assertEquals(9, sent(scan, true, order("order_status_id: 20")));
        // Origin 2, destination 3 and return_type 2 keep 20.
        assertEquals(20, sent(scan, true, order("order_status_id: 20, origin_city_id: 2, city_id: 3, return_type: 2")));

        // Collected for another city on a return of type 2, not yet scanned: the transit flow is due.
        scan.onOrderAccepted(order("order_status_id: 4, return_type: 2"));
        assertEquals("Use Tranist Flow", text(dialogWith(R.id.wrong_package_message_dialog_textview),
                R.id.wrong_package_message_dialog_textview));
        assertEquals(Integer.valueOf(20), onServer("WR1001").getOrderStatusId());
    }

    @Test
    public void rejectedOrderGetsTheStatusItsStateCallsFor() {
        ScanFragment scan = (ScanFragment) screen(scanScreen());
        // Rejected while collected (4) or while a return is in transit (20), the order goes to 6;
        // status 6 goes to 9.
        assertEquals(6, sent(scan, false, order("order_status_id: 4, reason: 'Torn'")));
        assertEquals(6, sent(scan, false, order("order_status_id: 20, reason: 'Torn'")));
        assertEquals(9, sent(scan, false, order("order_status_id: 6, reason: 'Torn'")));
        // This leaves 13 on the server, which is why the next case, which sends nothing, also
        // reads 13.
        assertEquals(13, sent(scan, false, order("order_status_id: 17, reason: 'Torn'")));
        // Any other state sends nothing.
        assertEquals(13, sent(scan, false, order("order_status_id: 21, reason: 'Torn'")));
    }

    @Test
    public void flashLightTogglesTheTorch() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera with id 0 is registered before the screen opens, so that the scan
        // screen can open it.
        ShadowCamera.addCameraInfo(0, back);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        // flash-mode-values is the parameter that Android's Camera reads for the supported flash
        // modes, here off and torch.
        parameters.set("flash-mode-values", "off,torch");
        camera.release();
        MainActivity main = scanScreen();
        ViewGroup preview = screen(main).requireView().findViewById(R.id.preview);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // surfaceCreated is called by hand on each registered callback, so the screen starts
            // its camera on the fake holder.
            callback.surfaceCreated(holder);
        }

        shadowOf(main).clickMenuItem(R.id.flash_light);
        // Each flash_light click toggles the mode: torch after the first click, off after the
        // second.
        assertEquals("torch", parameters.getFlashMode());
        shadowOf(main).clickMenuItem(R.id.flash_light);
        assertEquals("off", parameters.getFlashMode());
    }
}
