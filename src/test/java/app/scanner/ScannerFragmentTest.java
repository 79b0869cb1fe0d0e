/*
 * Drives the scanner screen under Robolectric, with a signed-in main activity. Each test first
 * picks a status in the selector dialog, then feeds codes through the barcode field and answers
 * the dialogs that follow. It then checks the row count label, the dialog texts and, in the first
 * test, the orders as the server returns them. The helpers share the fragment and its root view,
 * both set before each test. scan and scanWithEnter wait for the fragment's progress dialog to
 * close, and dialog, click and weigh idle the main looper so that queued callbacks run before the
 * next step.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consignment.ConsignmentRecord;
import app.network.ApiClient;
import app.network.AppTestCase;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class ScannerFragmentTest extends AppTestCase {

    private MainActivity main;
    private ScannerFragment scanner;
    private View screen;

    /**
     * Runs before every test; each test's first step, chooseStatus, expects the status selector to
     * be the latest showing dialog.
     */
    @Before
    public void openScanner() {
        signedIn();
        main = startMain();
        scanner = (ScannerFragment) open(main, R.id.nav_scanner);
        screen = scanner.getView();
    }

    @Test
    public void scannedListIsWeighedAndPostedWithTheChosenStatus() throws IOException {
        chooseStatus(2, false); // Awaiting Dispatch, weighed

        scan("WR7001");
        weigh("2.5");
        scan("WR7002");
        weigh("12");
        // Only the 12 kg weighing is expected to raise a confirmation dialog; the test answers yes
        // before scanning the next code.
        click(dialog(), R.id.weight_confirmation_yes_button_dialog);
        scan("WR7003");
        weigh("1");
        // The count label holds the number of listed rows, so waiting for "3" makes sure all three
        // scans are listed before any row is ticked.
        idleUntil("three rows", () -> text(R.id.scanner_fragment_count_textView).equals("3"));

        // WR7003 is ticked and deleted before the list is posted.
        RecyclerView rows = screen.findViewById(R.id.scanner_fragment_recyclerView);
        // Measuring and laying the list out by hand creates its row views; without this,
        // getChildCount may return zero and no checkbox gets ticked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("WR7003".equals(((TextView) row.findViewById(R.id.list_scanner_consignment_no_textView)).getText().toString())) {
                row.findViewById(R.id.packet_scanner_checkbox).performClick();
            }
        }
        // Delete removes only the ticked rows, so the count is expected to fall from 3 to 2.
        click(screen, R.id.scanner_fragment_delete_button);
        idleUntil("the ticked row deleted", () -> text(R.id.scanner_fragment_count_textView).equals("2"));

        // Finishing posts the remaining rows; the screen is then expected to reopen the selector
        // and clear the list.
        click(screen, R.id.scanner_fragment_finish_button);
        idleUntil("the status selector again", () -> dialog().findViewById(R.id.select_status_scanner_spinner) != null);
        idleUntil("the list cleared", () -> text(R.id.scanner_fragment_count_textView).equals("0"));

        // The posted orders are expected at status id 7 with their entered weights, while the
        // deleted WR7003 is expected to stay at 3.
        assertEquals(7, order("WR7001").getOrderStatusId());
        // A delta of 0 demands an exact match, which holds because 2.5 is exactly representable as
        // a double.
        assertEquals(2.5, order("WR7001").getActualWeight(), 0);
        assertEquals(7, order("WR7002").getOrderStatusId());
        assertEquals(12, order("WR7002").getActualWeight(), 0);
        assertEquals(3, order("WR7003").getOrderStatusId());
    }

    @Test
    public void aCodeAlreadyListedIsRefused() {
        chooseStatus(2, false);
        scan("WR7001");
        weigh("1");

        // A second scan of a listed code must open the refusal dialog, and dismissing it must
        // leave the input field empty.
        scan("WR7001");
        Dialog refused = dialog();
        assertEquals("Package Already Scanned!!", ((TextView) refused.findViewById(R.id.order_state_textview)).getText().toString());
        click(refused, R.id.ok_button_order_state_dialog);
        assertEquals("", text(R.id.scanner_fragment_scan_barcode_scanner_editText));
    }

    @Test
    public void aPackagePastTheChosenStatusIsRefusedAndSelectAllDeletesTheList() {
        chooseStatus(1, true); // Collected, weight bypassed; codes come from a hardware scanner
        scanWithEnter("WR7001");
        // With the weight bypassed, no weight dialog is answered, so the row is listed right after
        // the scan.
        idleUntil("the row listed unweighed", () -> text(R.id.scanner_fragment_count_textView).equals("1"));

        scanWithEnter("CN1004"); // Awaiting Dispatch already
        click(dialog(), R.id.ok_button_wrong_package_dialog);
        ShadowLooper.idleMainLooper();
        // The count stays at 1, so the refused code was not added.
        assertEquals("1", text(R.id.scanner_fragment_count_textView));

        // Select-all ticks every row, so the following delete empties the list.
        click(screen, R.id.scanner_fragment_select_all_checkBox);
        click(screen, R.id.scanner_fragment_delete_button);
        idleUntil("the list emptied", () -> text(R.id.scanner_fragment_count_textView).equals("0"));
    }

    /**
     * position indexes the spinner's entries in the order the screen shows them; the bypass
     * checkbox is clicked only when bypassWeight is true, so false leaves it as the dialog opened
     * it.
     */
    private void chooseStatus(int position, boolean bypassWeight) {
        Dialog selector = dialog();
        ((Spinner) selector.findViewById(R.id.select_status_scanner_spinner)).setSelection(position);
        if (bypassWeight) {
            selector.findViewById(R.id.bypass_weight_checkBox).performClick();
        }
        click(selector, R.id.select_status_dialog_submit_button);
    }

    private void scan(String code) {
        EditText field = screen.findViewById(R.id.scanner_fragment_scan_barcode_scanner_editText);
        field.setText(code);
        // IME_ACTION_DONE submits the field the way the keyboard's done key does; the wait reads
        // the fragment's progressDialog field directly from this package.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil("the answer for " + code, () -> !scanner.progressDialog.isShowing());
    }

    private void scanWithEnter(String code) {
        EditText field = screen.findViewById(R.id.scanner_fragment_scan_barcode_scanner_editText);
        field.setText(code);
        // An Enter key down and up ends the code the way a hardware scanner does, taking the
        // key-listener path rather than the editor action.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idleUntil("the answer for " + code, () -> !scanner.progressDialog.isShowing());
    }

    private void weigh(String kg) {
        Dialog weight = dialog();
        ((EditText) weight.findViewById(R.id.scanner_weight_editText_dialog)).setText(kg);
        click(weight, R.id.scanner_weight_submit_button_dialog);
    }

    /**
     * Idles first so that a dialog opened by a posted callback exists, and fails the test if the
     * latest dialog is no longer showing.
     */
    private static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Object parent, int id) {
        // Dialog and View share no type that declares findViewById, so both are handled; any other
        // argument throws ClassCastException.
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The order as the server now holds it. */
    private static ConsignmentRecord order(String cn) throws IOException {
        // execute() runs the call synchronously, so the test blocks until the server answers; a
        // missing body makes this throw NullPointerException.
        return ApiClient.getInstance().fetchOrder(cn, 1, 12).execute().body().getData();
    }
}
