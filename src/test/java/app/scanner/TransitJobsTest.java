/*
 * Runs the transit jobs end to end through the main activity: forwarding orders under a seal,
 * receiving a seal's orders, and transit-to-hub outbound and inbound. Each test drives the screens
 * with the private step helpers, or prepares server data directly through OrderRepository, and
 * checks labels, toasts, server answers and local tables. Server calls report through an Answer
 * whose data() the tests read for the result. riderInLahore runs before each test: it clears the
 * databases, signs in, fetches the cities, enables city 1 and only then starts the main activity
 * that every helper shares.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment.Consignment;
import app.consignment.InboundDetailItem;
import app.consignment.InboundDetailList;
import app.consignment.TrackingRecord;
import app.dao.CityDao;
import app.network.AppTestCase;
import app.orders.repository.OrderRepository;
import app.prefs.PrefsManager;
import app.seal.inbound.InboundSeal;
import app.seal.inbound.InboundSealViewModel;
import app.viewmodel.RecordViewModel;
import app.viewmodel.SealViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hub.ScannedPackageViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.TransitResponse;

import ralvolix.inbound.BagOrderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The four transit jobs through the screens, against the stand-in server and the local tables. */
public class TransitJobsTest extends AppTestCase {
    /**
     * ISO date (yyyy-MM-dd) taken once when the class loads, used both when sending and when
     * querying transits and seals so that the two match.
     */
    private static final String TODAY = LocalDate.now().toString();
    private PrefsManager prefs;
    private MainActivity main;

    /** Rider 1 signed in, working in Lahore (the city the scan screen asks for first). */
    @Before
    public void riderInLahore() throws Exception {
        // Dropping the databases keeps seals, inbound orders and scanned packages from one test
        // out of the next.
        RoomTestSupport.forgetDatabases();
        prefs = signedIn();
        Answer cities = new Answer();
        new RecordViewModel(app()).fetchCities(cities);
        // data() is read before the city table is queried, so findById runs after the fetch has
        // answered.
        cities.data();
        CityDao dao = RiderDatabase.getInstance(app()).cityDao();
        TrackingRecord lahore = dao.findById(1);
        // City 1 is enabled and written back before startMain, so the activity starts with the
        // city already set.
        lahore.setEnabled(true);
        dao.update(lahore);
        main = startMain();
    }

    @Test
    public void forwardingSendsTheScannedOrdersUnderASealThatCanBeReceived() throws Exception {
        TransitScannerFragment scanner = (TransitScannerFragment) open(main, R.id.nav_transit_forwarding);
        keep(scanner, "CN1010", "CN1008");
        assign(destination(scanner, false), "7001", "5");
        // The transit counts as sent once the current screen is no longer the seal screen.
        idleUntil("the transit sent", () -> !(screen(main) instanceof SealAssignFragment));

        // Both orders come back in the transit for seal 7001, with their status ids 20 and 19;
        // orders() sorts, so the order in which the codes were scanned does not matter.
        assertEquals("[CN1008:20, CN1010:19]", orders(transit(7001)));
        // Pending Room tasks are awaited so the local seal lookup sees the state left after
        // sending; null means no seal is stored for CN1010.
        RoomTestSupport.awaitAsyncTasks();
        assertNull(new SealViewModel(app()).findSealByCode("CN1010"));
    }

    @Test
    public void aLonePointAsTheSealWeightIsRefused() {
        TransitScannerFragment scanner = (TransitScannerFragment) open(main, R.id.nav_transit_forwarding);
        keep(scanner, "CN1010");
        SealAssignFragment sealScreen = destination(scanner, false);
        // A weight of "." alone must be refused by the seal weight field's error.
        assign(sealScreen, "7001", ".");
        EditText weight = sealScreen.getView().findViewById(R.id.seal_weight_edittext);
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing.
        assertEquals(sealScreen.getString(R.string.weight_can_not_zero), String.valueOf(weight.getError()));
    }

    /** A line haul carries a received seal on; its weight counts once, however often the rider tries. */
    @Test
    public void aWeightOverTheOrdersAndSealsByTwentyPercentNeedsAnApproversPin() {
        // Seal 6001, weighing 3.0, is stored locally as received, so the forwarding scanner can
        // carry it on.
        new InboundSealViewModel(app()).insert(new InboundSeal(0L, 61L, 6001, 3.0, 1, 2, "LAH", "KAR",
                "Lahore", "Karachi", "1 day", "In Transit"));
        TransitScannerFragment scanner = (TransitScannerFragment) open(main, R.id.nav_transit_forwarding);
        keep(scanner, "CN1010", "CN1008");
        // idleUntil re-evaluates its condition, so scan may run several times; the label ending in
        // "Seals : 1" shows that repeated scans of one seal are counted once.
        idleUntil("the received seal", () -> { // scanned again until the screen has the received seals
            scan(scanner, "6001");
            return text(scanner.getView(), R.id.transit_scanner_count_textview).endsWith("Seals : 1");
        });
        View view = destination(scanner, true).getView();
        // With line haul chosen, the seal screen's two spinners are set to entries 1 and 3.
        select(view.findViewById(R.id.spinner1), 1);
        select(view.findViewById(R.id.spinner2), 3);
        assign((SealAssignFragment) screen(main), "7002", "10");
        Dialog approval = approval();
        // 25% exceeds the twenty percent limit named by the test, so the approval dialog must
        // appear; its text is read from the dialog's content view.
        assertEquals("There is a Weight Discrepancy of 25%.", text(approval.findViewById(android.R.id.content),
                R.id.weight_discrepancy_textview));
        approve(approval, "1111");
        idleUntil("the PIN refused", () -> "Invalid PIN".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong PIN, the screen stays on the seal screen, so the rider can retry.
        assertTrue(screen(main) instanceof SealAssignFragment);

        // The bar is dragged back and then to its end again, which retries the assignment and asks
        // for approval a second time.
        swipe(view.findViewById(R.id.swipe_to_assign_seal_button), false);
        swipe(view.findViewById(R.id.swipe_to_assign_seal_button), true);
        approve(approval(), "4321");
        idleUntil("the transit sent", () -> !(screen(main) instanceof SealAssignFragment));
        TransitResponse sent = transit(7002);
        assertEquals("[CN1008:20, CN1010:19]", orders(sent));
        // The sent transit carries the received seal, so its first seal is 6001.
        assertEquals(6001, sent.getSeals().get(0).getSealNum());
    }

    @Test
    public void receivingListsTheSealsOrdersByDestinationAndChecksThemOff() throws Exception {
        // The transit is put on the server directly, so receiving starts from a known seal.
        sendTransit(7001, "CN1010", "CN1008");
        ReceiveTransitFragment receiving = (ReceiveTransitFragment) open(main, R.id.nav_transit_receiving);
        enterSeal(receiving.getView(), "7001", null);
        // Three items are expected: the two orders and the carried seal 6001.
        idleUntil("the seal's orders and seals", () -> receiving.getItemAdapter() != null
                && receiving.getItemAdapter().getItemCount() == 3);
        assertEquals("Orders Count : 0/2", receiving.getReceiveOrdersCountTextView().getText().toString());
        assertEquals("Seals Count : 1", receiving.getReceiveSealsCountTextView().getText().toString());
        // The titles are sorted; the orders fall into two destination groups and the carried seal
        // into Karachi, as sendTransit set it.
        assertEquals("[Islamabad (Order: 0/1), Karachi (Seal: 0/1), Lahore (Order: 0/1)]",
                groups(receiving.getRecyclerView()));

        // Swiping to scan replaces the list with a scanner loaded with the seal's orders.
        swipe(receiving.getSwipeToScanButton(), true);
        Fragment scanner = screen(main);
        idleUntil("the seal's orders on the scanner", () -> "Received : 0/2".equals(text(scanner.getView(),
                R.id.transit_scanner_count_textview)));
        scan(scanner, "CN1010");
        scan(scanner, "CN1008");
        // The receipt toast is expected once both of the seal's orders are scanned.
        idleUntil("the receipt", () -> "Seal 7001 received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Received", transit(7001).getSeals().get(0).getSealStatus());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back returns to the receiving list, which must then count both orders as received.
        ReceiveTransitFragment list = (ReceiveTransitFragment) screen(main);
        idleUntil("the list", () -> list.getItemAdapter() != null
                && "Orders Count : 2/2".equals(list.getReceiveOrdersCountTextView().getText().toString()));

        main.onBackPressed();
        // A second back asks for confirmation; answering yes must reset the stored seal number to
        // -1 and remove seal 7001's local seals once the async tasks finish.
        shownDialog().findViewById(R.id.yes_assign_bag_button_dialog).performClick();
        RoomTestSupport.awaitAsyncTasks();
        assertEquals(-1, prefs.getSealNumber());
        assertTrue(new SealViewModel(app()).fetchSealsByNumber(7001).isEmpty());
    }

    @Test
    public void receivingRefusesAnOrderThatIsNotInTheSeal() {
        sendTransit(7001, "CN1010");
        ReceiveTransitFragment receiving = (ReceiveTransitFragment) open(main, R.id.nav_transit_receiving);
        // 12345678901 has 11 digits and exceeds 2147483647, the largest int, so the dialog must
        // refuse it with the field error.
        Dialog refused = enterSeal(receiving.getView(), "12345678901", null); // longer than an int
        assertEquals("Kindly Enter A Valid Seal Number.",
                ((EditText) refused.findViewById(R.id.receive_transit_dialog_edittext)).getError().toString());
        // Dismissing the refused dialog ensures the next enterSeal finds its own dialog through
        // shownDialog.
        refused.dismiss();
        enterSeal(receiving.getView(), "7001", null);
        idleUntil("the seal's orders", () -> receiving.getItemAdapter() != null);
        swipe(receiving.getSwipeToScanButton(), true);
        scan(screen(main), "CN1008");
        // CN1008 was not sent under seal 7001, so the refusal toast is expected and the count
        // stays at 0/1.
        assertEquals("Order CN1008 is not in this seal.", ShadowToast.getTextOfLatestToast());
        idleUntil("the count", () -> "Received : 0/1".equals(text(screen(main).getView(),
                R.id.transit_scanner_count_textview)));
    }

    @Test
    public void transitToHubOutboundAssignsTheScannedOrdersToACheckedSeal() throws Exception {
        TransitScannerFragment scanner = outbound();
        // Choosing warehouse entry 2 in the set-up is expected to store destination warehouse id
        // 12.
        assertEquals(12, prefs.getThhDestWarehouseId());

        scan(scanner, "CN1009");
        // Each scan opens the order dialog, and swiping its accept bar keeps the order.
        swipe(acceptDialog().getDialog().findViewById(R.id.transit_scan_swipe_accept_button), true);
        idleUntil("the order kept", () -> "Orders : 1".equals(text(scanner.getView(), R.id.transit_scanner_count_textview)));
        scanner.getView().findViewById(R.id.transit_scanner_next_button).performClick();
        ShadowLooper.idleMainLooper();
        main.onBackPressed(); // back to scan more: the set-up isn't asked again
        ShadowLooper.idleMainLooper();
        // The set-up dialog's tag must be absent after going back, showing that the set-up was not
        // reopened.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TransitToHubOutbound"));
        scanner.getView().findViewById(R.id.transit_scanner_next_button).performClick();
        ShadowLooper.idleMainLooper();
        View sealScreen = screen(main).getView();
        ((EditText) sealScreen.findViewById(R.id.tth_seal_number_edittext)).setText("8001");
        swipe(sealScreen.findViewById(R.id.tth_swipe_to_assign_seal_button), true);
        // The orders count as sealed once the current screen is the scanner again.
        idleUntil("the orders sealed", () -> screen(main) instanceof TransitScannerFragment);

        Answer sealed = new Answer();
        // The seal's details are fetched from the server for today, the way the inbound side reads
        // them.
        new OrderRepository(app()).fetchSealDetails(8001, TODAY, 1, 12, sealed);
        InboundDetailItem order = ((InboundDetailList) sealed.data()[0]).get(0);
        assertEquals("CN1009", order.getConsignmentId());
        // The sealed order is expected at status id 27, and afterwards the local scanned list is
        // empty and the forwarding flag is off.
        assertEquals(27, (int) order.getOrderStatusId());
        assertTrue(RoomTestSupport.valueOf(new ScannedPackageViewModel(app()).orderDetails()).isEmpty());
        assertFalse(prefs.isTthForwarding());
    }

    @Test
    public void transitToHubOutboundTakesAnOrderWhoseWeightIsNotAsked() {
        TransitScannerFragment scanner = outbound();
        // CN1005 is accepted through the same dialog without any weight being entered.
        scan(scanner, "CN1005");
        swipe(acceptDialog().getDialog().findViewById(R.id.transit_scan_swipe_accept_button), true);
        idleUntil("the order kept", () -> "Orders : 1".equals(text(scanner.getView(), R.id.transit_scanner_count_textview)));
    }

    @Test
    public void transitToHubInboundStoresTheSealsOrdersAndChecksThemIn() throws Exception {
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("consignment_id", "CN1009");
        item.addProperty("order_status_id", 27);
        items.add(item);
        Answer sealed = new Answer();
        // Seal 8001 is written to the server with CN1009 at status id 27; reading sealed.data()
        // before opening the screen means the seal exists when it is fetched.
        new OrderRepository(app()).updateStatusById(8001L, 12, 0, 1, 1, 201, items, sealed);
        sealed.data();

        RalvoLixInboundFragment inbound = (RalvoLixInboundFragment) open(main, R.id.nav_transit_to_hub_inbound);
        // "Delivery" selects mode entry 1 in the receive dialog.
        enterSeal(inbound.getView(), "8001", "Delivery");
        idleUntil("the seal's orders", () -> "Orders Count : 0/1".equals(inbound.receiveOrdersCountTextView.getText().toString()));
        assertEquals("Delivery", inbound.receiveModeTextView.getText().toString());

        swipe(inbound.swipeToScanButton, true);
        Fragment scanner = screen(main);
        idleUntil("the seal's orders on the scanner", () -> "Received : 0/1".equals(text(scanner.getView(),
                R.id.transit_scanner_count_textview)));
        scan(scanner, "CN1009");
        idleUntil("the order checked in", () -> "Received : 1/1".equals(text(scanner.getView(), R.id.transit_scanner_count_textview)));
        // Checking the order in must mark the first locally stored inbound order as received.
        assertTrue(RoomTestSupport.valueOf(new BagOrderViewModel(app()).getInboundOrders()).get(0).getIsRecived());
    }

    // ---- the rider's steps

    /** The transit-to-hub outbound scanner, set up for today, the second warehouse and the first mode. */
    private TransitScannerFragment outbound() {
        TransitScannerFragment scanner = (TransitScannerFragment) open(main, R.id.nav_transit_to_hub_outbound);
        // The set-up dialog fragment appears after the screen opens, so the helper waits for its
        // tag before reading its dialog.
        idleUntil("the outbound set-up", () -> main.getSupportFragmentManager().findFragmentByTag("TransitToHubOutbound") != null);
        Dialog setup = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TransitToHubOutbound")).getDialog();
        pickToday(setup.findViewById(R.id.transit_to_hub_outbound_select_date_dialog_button));
        // Warehouse entry 2 and mode entry 1 are chosen before OK, after the date.
        select(setup.findViewById(R.id.spinnerTTH), 2);
        select(setup.findViewById(R.id.spinnerTTHMode), 1);
        setup.findViewById(R.id.ok_button_transit_to_hub_outbound_dialog).performClick();
        ShadowLooper.idleMainLooper();
        return scanner;
    }

    /** Scans the orders for forwarding, each accepted with its weight in the order's dialog. */
    private void keep(TransitScannerFragment scanner, String... codes) {
        for (String code : codes) {
            scan(scanner, code);
            // Each scan opens the order's dialog, and swiping its accept bar keeps the order
            // before the next code is scanned.
            swipe(acceptDialog().getDialog().findViewById(R.id.transit_scan_swipe_accept_button), true);
        }
        // The label must start with "Orders : " and the number of codes, so all of them were kept
        // before the test moves on.
        idleUntil("the orders kept", () -> text(scanner.getView(), R.id.transit_scanner_count_textview)
                .startsWith("Orders : " + codes.length));
    }

    /** Next, then COD to Islamabad or line haul in the destination dialog: the seal screen. */
    private SealAssignFragment destination(TransitScannerFragment scanner, boolean lineHaul) {
        scanner.getView().findViewById(R.id.transit_scanner_next_button).performClick();
        Dialog destination = shownDialog();
        if (lineHaul) {
            // Line haul is spinner entry 1; otherwise the helper waits for the two city rows and
            // taps the second.
            select(destination.findViewById(R.id.spinner), 1);
        } else {
            RecyclerView cities = destination.findViewById(R.id.destination_city_recyclerView);
            idleUntil("the destination cities", () -> cities.getChildCount() == 2);
            cities.getChildAt(1).performClick();
        }
        destination.findViewById(R.id.ok_button_destination_city_dialog).performClick();
        ShadowLooper.idleMainLooper();
        return (SealAssignFragment) screen(main);
    }

    private void assign(SealAssignFragment sealScreen, String seal, String weight) {
        View view = sealScreen.getView();
        ((EditText) view.findViewById(R.id.seal_number_edittext)).setText(seal);
        ((EditText) view.findViewById(R.id.seal_weight_edittext)).setText(weight);
        ((EditText) view.findViewById(R.id.bag_number_edittext)).setText("B-1");
        swipe(view.findViewById(R.id.swipe_to_assign_seal_button), true);
    }

    /** The approver's dialog, once the server has passed the seal number. */
    private static Dialog approval() {
        // The approval dialog is the latest showing dialog that contains an OTP view.
        idleUntil("the approval asked", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.otp_view) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void approve(Dialog approval, String pin) {
        ((EditText) approval.findViewById(R.id.otp_view)).setText(pin);
        approval.findViewById(R.id.weight_discrepancy_approve_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The seal number, the date picked as today and, inbound, the mode, entered in the receive dialog. */
    private static Dialog enterSeal(View screen, String seal, String mode) {
        screen.findViewById(R.id.enter_seal_number_button).performClick();
        Dialog dialog = shownDialog();
        if (mode != null) {
            // "Delivery" picks entry 1 and any other mode picks entry 2; a null mode, used on the
            // receiving screen, leaves the spinner alone.
            select(dialog.findViewById(R.id.spinnerTTHMode), mode.equals("Delivery") ? 1 : 2);
        }
        ((EditText) dialog.findViewById(R.id.receive_transit_dialog_edittext)).setText(seal);
        pickToday(dialog.findViewById(R.id.receive_transit_select_date_dialog_button));
        dialog.findViewById(R.id.receive_transit_submit_button_dialog).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Picks a spinner entry as a tap does: the listener hears of it with the row's view. */
    private static void select(Spinner spinner, int position) {
        // Passing false skips the selection animation, and idling lets the selection listener run
        // before the next step.
        spinner.setSelection(position, false);
        ShadowLooper.idleMainLooper();
    }

    private static void pickToday(View dateButton) {
        dateButton.performClick();
        ((DatePickerDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A line haul as forwarding sends it, carrying seal 6001 to Karachi, for the receiving side. */
    private static void sendTransit(int seal, String... codes) {
        JsonObject transit = new JsonObject();
        JsonArray orders = new JsonArray();
        for (String code : codes) {
            JsonObject order = new JsonObject();
            order.addProperty("consignment_id", code);
            orders.add(order);
        }
        // The transit's seal number is sent as a string, while the carried seal's number is a
        // plain number.
        transit.add("AllConsIds", orders);
        transit.addProperty("seal_num", String.valueOf(seal));
        transit.addProperty("app_datetime", TODAY + " 09:00:00");
        JsonObject carried = new JsonObject();
        carried.addProperty("id", 61);
        // The carried seal is always 6001 to Karachi, whatever seal number the caller passes.
        carried.addProperty("seal_num", 6001);
        carried.addProperty("bag_weight", 3.0);
        carried.addProperty("origin_city", "Lahore");
        carried.addProperty("dest_city", "Karachi");
        JsonObject form = new JsonObject();
        form.add("transitOrders", transit);
        form.add("scannedSealsLineHual", new JsonArray());
        form.getAsJsonArray("scannedSealsLineHual").add(carried);
        Answer sent = new Answer();
        new OrderRepository(app()).sendTransit(form, 2, sent);
        sent.data();
    }

    /** The server's answer for the seal and today, as the receiving screen fetches it. */
    private static TransitResponse transit(int seal) {
        Answer received = new Answer();
        new OrderRepository(app()).receiveTransitBySeal(seal, TODAY, received);
        // The first element of data() is taken as the transit; a different type makes the cast
        // throw.
        return (TransitResponse) received.data()[0];
    }

    /** The transit's orders as code:status, sorted. */
    private static String orders(TransitResponse transit) {
        List<String> orders = new ArrayList<>();
        for (Consignment order : transit.getOrders()) {
            orders.add(order.getConsignmentId() + ":" + order.getOrderStatusId());
        }
        // Sorting makes the result independent of the order the server returns, so "[CN1008:20,
        // CN1010:19]" compares as a fixed string.
        Collections.sort(orders);
        return orders.toString();
    }

    /** The group titles of the receiving list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String groups(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a freshly created holder of view type 0 rather than read
            // from laid-out rows, so items off screen are counted too.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(row, i);
            titles.add(text(row.itemView, R.id.transit_group_title_textview));
        }
        Collections.sort(titles);
        return titles.toString();
    }

    private static void scan(Fragment scanner, String code) {
        Barcode barcode = new Barcode();
        // Raw and display values are both set to the code, and the detection callback is called
        // directly; a screen that is not a TransitScannerFragment makes the cast throw.
        barcode.rawValue = barcode.displayValue = code;
        ((TransitScannerFragment) scanner).onBarcodeDetected(barcode);
        ShadowLooper.idleMainLooper();
    }

    private DialogFragment acceptDialog() {
        // The order dialog is shown asynchronously after a scan, so the helper waits until its tag
        // is registered.
        idleUntil("the order's weight dialog", () -> main.getSupportFragmentManager()
                .findFragmentByTag("TransitScanOrderDialog") != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TransitScanOrderDialog");
    }


    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


}
