/*
 * Drives SealViewModel against the test backend and a fresh database. Each test checks that what
 * one view model fetches and saves can be read back by a second view model on the same
 * application. Results arrive in Answer objects and are read at index 0 of data() straight after
 * each call, so the tests rely on each call having delivered its result by the time it returns.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import app.consignment.Consignment;
import app.consignment.OrderStatus;
import app.consignment.ParcelableConsignment;
import app.network.BackendTestCase;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;

import java.util.List;

import network.StatusUpdateResult;

import org.junit.Before;
import org.junit.Test;

public class SealViewModelTest extends BackendTestCase {
    private static final String TIME = "2024-05-02 10:00:00";

    /**
     * Each test starts with no database instance left in a static field by an earlier test, so
     * rows saved here come only from this test.
     */
    @Before
    public void freshDatabase() throws Exception {
        RoomTestSupport.forgetDatabases();
    }

    @Test
    public void orderFetchedAndAcceptedIsSavedWithTheServersNewStatus() {
        SealViewModel viewModel = new SealViewModel(app());
        Answer detail = new Answer();
        viewModel.fetchOrders("CN1002", 1, 0, detail);
        Consignment order = (Consignment) detail.data()[0];

        Answer updated = new Answer();
        // The order then takes the status id, name and colour that getSealSummary returns for the
        // id in the server's reply. The assertions below therefore check that lookup, which is
        // expected to give 7 named Awaiting Dispatch.
        viewModel.updateOrderStatusOnServer("CN1002", 7, 1, "", "", 0f, order.getActualWeight(), "31.5,74.3", TIME, 0, updated);
        OrderStatus status = viewModel.getSealSummary(((StatusUpdateResult) updated.data()[0]).getStatusId());
        order.setOrderStatusId(status.getStatusId());
        order.setOrderStatus(status.getStatusName());
        order.setCssClass(status.getStatusColor());
        viewModel.saveOrder(order);

        // A new view model reads the cached seals, so the order must come from storage and not
        // from the first view model's memory.
        Consignment saved = new SealViewModel(app()).getCachedSeals().get(0);
        assertEquals("CN1002", saved.getConsignmentId());
        assertEquals(Integer.valueOf(7), saved.getOrderStatusId());
        assertEquals("Awaiting Dispatch", saved.getOrderStatus());
    }

    @Test
    public void manifestOrdersSavedThenPickedAreCounted() {
        SealViewModel viewModel = new SealViewModel(app());
        Answer bag = new Answer();
        viewModel.scanManifestBag("MB-2001", 1, "token-rider-1", TIME, bag);
        List<ParcelableConsignment> orders = (List<ParcelableConsignment>) bag.data()[0];
        // Both bag orders are saved first, and only the first is then marked scanned and updated.
        // That gives the expected counts of 2 manifest orders and 1 picked.
        viewModel.savePickedOrders(orders);
        orders.get(0).setScanned(true);
        viewModel.updateSeal(orders.get(0));

        SealViewModel next = new SealViewModel(app());
        assertEquals(2, next.getManifestOrderCount());
        assertEquals(1, next.getPickedManifestOrdersList().size());
    }
}
