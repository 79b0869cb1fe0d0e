/*
 * Drives the app's dialogs and list adapters on a bare AppCompatActivity under Robolectric. Each
 * test builds a dialog, takes the one on screen with shownDialog, fills its fields with type and
 * works it through the shared click and swipe helpers. It then checks what reached the callbacks,
 * which record into the calls list or a local list, along with the latest toast or a field error.
 * Refused inputs are checked first and must leave the callbacks untouched; the accepted input
 * follows and must reach the callback once.
 */
package app.dialog;

import static app.network.AppTestCase.click;
import static app.network.AppTestCase.shownDialog;
import static app.network.AppTestCase.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ConsignmentDetailsResponse;
import network.GroupBarcodeResponse;

import com.google.gson.Gson;

import app.adapter.CityListAdapter;
import app.adapter.InventoryAdapter;
import app.adapter.PickedItemAdapter;
import app.adapter.ScannerAdapter;
import app.consignment.Consignment;
import app.consignment.ConsignmentRecord;
import app.consignment.ParcelableConsignment;
import app.consignment.WarehouseItem;
import app.consignment.WarehouseList;
import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    /**
     * A resumed activity that every dialog, fragment and adapter in these tests is built on.
     */
    private AppCompatActivity activity;
    /**
     * Callbacks append their results here; JUnit makes a new test instance per test method, so the
     * list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // The host has no sound device: let the dialogs' beeps load as silent media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through create, start and resume, so dialogs can show on it
        // and fragment transactions can commit.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }




    /**
     * Creates a holder of view type 0 under a throwaway FrameLayout parent and binds position 0,
     * so an adapter that cannot build or bind its first row fails the test. Raw types let any
     * adapter be passed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View firstRow(RecyclerView.Adapter adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    /**
     * Sets the text without idling the looper; the click or swipe that follows does the idling.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void manualEntryRefusesAnEmptyFieldAndABarePrefix() {
        // The dialog shows itself on construction, which is why shownDialog can pick it up on the
        // next line.
        new ManualEntryDialog(activity, true, false, consignment -> calls.add(consignment));
        Dialog dialog = shownDialog();
        EditText field = dialog.findViewById(R.id.consignment_number_edittext);
        View bar = dialog.findViewById(R.id.manual_no_btn_dialog);
        // The field opens with the RB prefix already in it, so submitting straight away tests the
        // bare-prefix case.
        assertEquals("RB", field.getText().toString());

        swipe(bar, true);
        assertEquals("Enter complete bag id.", field.getError().toString());
        // Each repeated forward drag in these tests is preceded by a backward one, so every submit
        // attempt starts from the bar's start.
        swipe(bar, false);
        field.setText("");
        swipe(bar, true);
        // An empty field gets a different error from the bare prefix, so the two refusals are told
        // apart.
        assertEquals("Enter Consignment Number First!", field.getError().toString());
        assertTrue(calls.isEmpty());

        swipe(bar, false);
        field.setText("RB1234");
        swipe(bar, true);
        assertEquals(Arrays.asList("RB1234"), calls);
        // A complete id reaches the callback exactly once and closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    /**
     * Public and static so the fragment manager can instantiate it; as the remove dialog's target
     * it records each confirmation as position and reason joined by a colon.
     */
    public static class ReasonHost extends Fragment implements RemovePickedItemFragment.RemoveItemListener {
        final List<String> reasons = new ArrayList<>();

        @Override
        public void onRemoveConfirmed(int position, String reason) {
            reasons.add(position + ":" + reason);
        }
    }

    @Test
    public void removingAPickedItemNeedsAReason() {
        ReasonHost host = new ReasonHost();
        // commitNow attaches the host at once, before it is made the target of the remove dialog.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        RemovePickedItemFragment remove = new RemovePickedItemFragment();
        remove.setTargetFragment(host, 0);
        remove.show(activity.getSupportFragmentManager(), "remove");
        // Idling runs the show transaction, without which getDialog would return null.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = remove.getDialog();
        View bar = dialog.findViewById(R.id.swipe_button_to_conform_remove);
        RecyclerView list = dialog.findViewById(R.id.remove_reason_recycler);

        swipe(bar, true);
        assertEquals("Please write/select reason first", ShadowToast.getTextOfLatestToast());
        // Row 4 asks for the reason in words, and an empty field is no reason either.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.picked_fail_reason_linearlayout).performClick();
        // Picking row 4 reveals the free-text reason field.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.other_reason_edittext).getVisibility());
        swipe(bar, false);
        swipe(bar, true);
        // The empty free-text field is refused like no reason at all, so nothing reaches the host.
        assertTrue(host.reasons.isEmpty());

        type(dialog, R.id.other_reason_edittext, "Parcel torn");
        swipe(bar, false);
        swipe(bar, true);
        // The host gets the picked row's position, 4, with the typed text as the reason.
        assertEquals(Arrays.asList("4:Parcel torn"), host.reasons);
    }

    /**
     * Builds an order whose id and status name are derived from its status id, e.g. 4 gives WR4
     * and Status 4, all with the same colour string.
     */
    private static Consignment order(int statusId) {
        Consignment order = new Consignment();
        order.setConsignmentId("WR" + statusId);
        order.setOrderStatusId(statusId);
        order.setOrderStatus("Status " + statusId);
        order.setCssClass("rgb(255, 87, 34)");
        return order;
    }

    @Test
    public void rejectingNeedsAReasonAndMovesEachStatusOn() {
        // Three orders cover the status ids the rejection treats differently: 4, 7 and one it
        // leaves alone, 2.
        Consignment atHub = order(4), exception = order(7), other = order(2);
        List<List<Consignment>> sent = new ArrayList<>();
        new RejectReasonDialog(activity, Arrays.asList(atHub, exception, other), sent::add);
        Dialog dialog = shownDialog();
        View bar = dialog.findViewById(R.id.reason_btn_dialog);
        swipe(bar, true);
        assertEquals("Please write reason first!", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        type(dialog, R.id.reason_edittext, "Damaged");
        swipe(bar, false);
        swipe(bar, true);
        // The callback is called once with the same list of orders, in the order given.
        assertEquals(Arrays.asList(Arrays.asList(atHub, exception, other)), sent);
        assertEquals("Awaiting Return", atHub.getOrderStatus());
        // Status 4 moves to 9 with the name Awaiting Return, status 7 moves to 13, and status 2 is
        // left as it was.
        assertEquals(9, (int) atHub.getOrderStatusId());
        assertEquals(13, (int) exception.getOrderStatusId());
        assertEquals(2, (int) other.getOrderStatusId());
        // The typed reason is set even on the order whose status did not change.
        assertEquals("Damaged", other.getReason());
    }

    @Test
    public void aWeightAboveTenAsksForConfirmationFirst() {
        ConsignmentRecord order = new ConsignmentRecord();
        new WeightInputDialog(activity, order, (weight, record) -> calls.add(weight + ""));
        Dialog input = shownDialog();
        type(input, R.id.scanner_weight_editText_dialog, "12.5");
        click(input, R.id.scanner_weight_submit_button_dialog);
        Dialog confirm = shownDialog();
        assertTrue(confirm != input);
        assertTrue(calls.isEmpty());

        click(confirm, R.id.weight_confirmation_yes_button_dialog);
        // Only the yes button of the confirmation passes the weight on, and that also closes the
        // input dialog.
        assertEquals(Arrays.asList("12.5"), calls);
        assertTrue(!input.isShowing());
    }

    @Test
    public void aWeightOfTenIsTakenAtOnceAndAnEmptyOneIsRefused() {
        new WeightInputDialog(activity, new ConsignmentRecord(), (weight, record) -> calls.add(weight + ""));
        Dialog input = shownDialog();
        // Submitting with no weight gives a toast and no callback.
        click(input, R.id.scanner_weight_submit_button_dialog);
        assertEquals("Please Enter Weight", ShadowToast.getTextOfLatestToast());
        type(input, R.id.scanner_weight_editText_dialog, "10");
        click(input, R.id.scanner_weight_submit_button_dialog);
        // Exactly 10 is not above ten, so it is reported at once, as the floating value 10.0, with
        // no confirmation.
        assertEquals(Arrays.asList("10.0"), calls);
        assertTrue(!input.isShowing());
    }

    @Test
    public void aLoneDecimalPointIsNoWeight() {
        new WeightInputDialog(activity, new ConsignmentRecord(), (weight, record) -> calls.add(weight + ""));
        Dialog input = shownDialog();
        type(input, R.id.scanner_weight_editText_dialog, ".");
        click(input, R.id.scanner_weight_submit_button_dialog);
        assertEquals("Please Enter Valid Weight", ShadowToast.getTextOfLatestToast());
        // A lone decimal point is refused with its own toast and the input dialog stays open.
        assertTrue(calls.isEmpty() && input.isShowing());

        Dialog transit = showOrder(new TransitScanOrderDialog(), order(22));
        type(transit, R.id.transit_scan_actual_weight_edittext, ".");
        swipe(transit.findViewById(R.id.transit_scan_swipe_accept_button), true);
        // The transit scan dialog refuses the same input with an error on the weight field itself.
        assertEquals("Weight value can not be zero.",
                ((EditText) transit.findViewById(R.id.transit_scan_actual_weight_edittext)).getError().toString());

        Dialog merchant = showOrder(new OrderScanDialog(), order(4));
        type(merchant, R.id.actual_weight_edittext, ".");
        swipe(merchant.findViewById(R.id.merchant_swipe_accept_button), true);
        // The merchant dialog reports the same refusal in a separate alert dialog instead of on
        // the field.
        assertEquals("Weight value can not be zero.",
                ((TextView) shownDialog().findViewById(R.id.custom_alert_dialog_textview)).getText().toString());
    }

    /**
     * Puts the order under the order_detail argument key, shows the fragment, and idles so its
     * dialog exists before it is returned.
     */
    private Dialog showOrder(DialogFragment dialog, Consignment order) {
        Bundle args = new Bundle();
        args.putParcelable("order_detail", order);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "order");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    @Test
    public void theOutboundSetUpKeepsTheWarehouseChosenAndRefusesThePlaceholder() {
        // Two warehouses with ids 11 and 12, so the saved id shows which spinner entry was taken.
        WarehouseList warehouses = new WarehouseList();
        warehouses.add(new WarehouseItem(11, "Lahore Hub", null, null, 1, null, null, null, null, null, null, 1));
        warehouses.add(new WarehouseItem(12, "Lahore Hub Cantt", null, null, 1, null, null, null, null, null, null, 1));
        TransitToHubOutboundFragment setUp = TransitToHubOutboundFragment.companion.create(warehouses,
                new TransitToHubOutboundFragment.ClickOkListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onSuccess() {
                        calls.add("ok");
                    }
                });
        setUp.show(activity.getSupportFragmentManager(), "setUp");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = setUp.getDialog();
        click(dialog, R.id.transit_to_hub_outbound_select_date_dialog_button);
        // android.R.id.button1 is the positive button, so this confirms the date picker opened by
        // the date button.
        click(shownDialog(), android.R.id.button1);
        ((Spinner) dialog.findViewById(R.id.spinnerTTHMode)).setSelection(1, false);
        ((Spinner) dialog.findViewById(R.id.spinnerTTH)).setSelection(0, false);
        // Idling lets the spinners' selection changes be handled before the OK click.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog, R.id.ok_button_transit_to_hub_outbound_dialog);
        // Position 0 of the warehouse spinner is the placeholder, and OK refuses it with a toast.
        assertEquals("Kindly Select Destination Warehouse.", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        ((Spinner) dialog.findViewById(R.id.spinnerTTH)).setSelection(1, false);
        // Position 1 is now picked; the idle again runs the selection handling before OK.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog, R.id.ok_button_transit_to_hub_outbound_dialog);
        assertEquals(Arrays.asList("ok"), calls);
        // Position 1 saved id 11, the first warehouse, so the spinner lists a placeholder at 0
        // followed by the warehouses in the order given.
        assertEquals(11, new PrefsManager(activity).getThhDestWarehouseId());
    }

    @Test
    public void aPinShorterThanFourIsRefused() {
        new PinVerifyDialog(activity, new PinVerifyDialog.PinListener2() {
            @Override
            public void onPinEntered(String pin) {
                calls.add(pin);
            }

            @Override
            public void onPinCancelled() {
                calls.add("cancelled");
            }
        });
        Dialog dialog = shownDialog();
        // Three digits are one short of the four the dialog requires, so the approve click is
        // refused.
        type(dialog, R.id.otp_view, "123");
        click(dialog, R.id.pin_approve_button);
        assertEquals("Please Enter Valid Code", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        type(dialog, R.id.otp_view, "1234");
        click(dialog, R.id.pin_approve_button);
        // Four digits pass, and the listener gets the PIN text unchanged.
        assertEquals(Arrays.asList("1234"), calls);
    }

    @Test
    public void theStatusPlaceholderIsNoChoice() {
        // The first entry is the placeholder status, which starts selected.
        new StatusSelectDialog(activity, Arrays.asList("Select Status", "Received", "Rejected"),
                (status, bypass) -> calls.add(status + ":" + bypass));
        Dialog dialog = shownDialog();
        click(dialog, R.id.select_status_dialog_submit_button);
        assertEquals("Kindly select status first.", ShadowToast.getTextOfLatestToast());
        ((android.widget.Spinner) dialog.findViewById(R.id.select_status_scanner_spinner)).setSelection(2);
        click(dialog, R.id.select_status_dialog_submit_button);
        // Picking position 2 reports the position itself, 2, with the bypass flag false.
        assertEquals(Arrays.asList("2:false"), calls);
    }

    @Test
    public void everyDialogAndListRowOpens() {
        // Each entry constructs a dialog that shows itself; the loop then checks that it is on
        // screen with a window.
        Runnable[] opens = {
                () -> new AssignBagDialog(activity, "RB1", id -> calls.add(id)),
                () -> new CustomAlertDialog(activity, "Heading", "Message", true, true, ok -> calls.add("ok")),
                () -> new DateTimeMismatchDialog(activity, "now", "then"),
                () -> new GpsDialog(activity, "offline"),
                () -> new LoadingDialog(activity).show(),
                () -> new ManifestLockDialog(activity, "locked"),
                () -> new OrderStateDialog(activity, "done", true, false, () -> calls.add("ok")),
                () -> new OrderStateDialog(activity, "failed", false, true, () -> calls.add("ok")),
                () -> new ReceiveScanDialog(activity, "Confirm?", null),
                () -> new RemoveOrdersDialog(activity, () -> calls.add("yes")),
                () -> new TransitStatusDialog(activity, "Destination City: X"),
                () -> new WeightConfirmationDialog(activity, new ConsignmentRecord(), 11, (w, r) -> calls.add("yes")),
                () -> new WeightDiscrepancyDialog(activity, 25.5, otp -> calls.add(otp)),
                () -> new ConfirmDeleteDialog(activity, false, new ArrayList<>(), new ArrayList<>(), null),
                () -> new SingleReasonDialog(activity, order(4), rejected -> calls.add("rejected")),
                () -> new ManifestBagStatusDialog(activity, new Gson().fromJson("{locked:false}", GroupBarcodeResponse.class), null),
                () -> new WrongPackageDialog(activity, "wrong", () -> calls.add("ok")),
        };
        for (Runnable open : opens) {
            open.run();
            assertNotNull(shownDialog().getWindow().getDecorView());
        }
        // The last dialog opened is WrongPackageDialog; calls ends up holding only this ok, so
        // none of the other dialogs ran a callback just by opening.
        click(ShadowDialog.getLatestDialog(), R.id.ok_button_wrong_package_dialog);
        assertEquals(Arrays.asList("ok"), calls);

        // Gson reads the unquoted names and single quotes leniently; status 300 is the locked
        // case.
        ConsignmentDetailsResponse locked = new Gson().fromJson(
                "{status:300, assign_name:'Rider', assign_date:'2024-05-01T14:05:09', assign_mid:'MB7'}",
                ConsignmentDetailsResponse.class);
        new BagStatusDialog(activity, locked, () -> calls.add("closed"));
        Dialog status = shownDialog();
        assertEquals("Locked", ((TextView) status.findViewById(R.id.bag_status_textview)).getText().toString());
        // The assign date is shown day first, with a 12-hour clock and AM/PM, so 14:05:09 reads
        // 02:05:09 PM.
        assertEquals("01-05-2024 02:05:09 PM", ((TextView) status.findViewById(R.id.assign_date_textview)).getText().toString());
        click(status, R.id.bag_status_dialog_ok_button);
        // The OK button runs the close callback, which lands after the earlier ok.
        assertEquals(Arrays.asList("ok", "closed"), calls);

        TransitScanOrderDialog scan = new TransitScanOrderDialog();
        Bundle args = new Bundle();
        args.putParcelable("order_detail", order(22));
        scan.setArguments(args);
        scan.show(activity.getSupportFragmentManager(), "scan");
        shadowOf(Looper.getMainLooper()).idle();
        // For an order with status 22 the transit scan dialog shows its weight field.
        assertEquals(View.VISIBLE, scan.getDialog().findViewById(R.id.transit_scan_actual_weight_edittext).getVisibility());

        // These rows are only created and bound; a crash in any of them fails the test.
        firstRow(new InventoryAdapter(activity, Arrays.asList(order(9)), null));
        firstRow(new CityListAdapter(activity, Arrays.asList("Lahore"), (position, city) -> { }));
        ParcelableConsignment picked = new ParcelableConsignment("WR1", "label", "address", 0, false, true, false);
        firstRow(new PickedItemAdapter(activity, Arrays.asList(picked), true, true, null));
        View row = firstRow(new ScannerAdapter(activity, false, Arrays.asList(new ConsignmentRecord()), null));
        // With false passed to ScannerAdapter, its row shows the weight layout.
        assertEquals(View.VISIBLE, row.findViewById(R.id.scanner_weight_layout).getVisibility());
    }
}
