/*
 * Tests ScannerOrderRepository's single-order lookup and its batch post against the test server. A
 * lookup answers a ConsignmentRecord or the server's not-found message. Two lookups under way
 * together must each reach their own Answer. A batch naming an unknown id answers that id's
 * not-found message, and a good batch's statuses are seen in a later lookup.
 */
package app.orders.repository;

import static org.junit.Assert.assertEquals;

import app.consignment.ConsignmentRecord;
import app.network.BackendTestCase;
import app.network.OrderResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ScannerOrderRepositoryTest extends BackendTestCase {

    @Test
    public void scannedOrderIsFoundByItsConsignmentId() {
        ScannerOrderRepository repository = new ScannerOrderRepository(app());

        Answer found = new Answer();
        repository.fetchScannedOrder("CN1001", 1, 12, found);
        assertEquals("12 Mall Road, Lahore", ((ConsignmentRecord) found.data()[0]).getDeliveryAddress());

        Answer unknown = new Answer();
        repository.fetchScannedOrder("CN9999", 1, 12, unknown);
        assertEquals("Consignment CN9999 not found", unknown.error());
    }

    @Test
    public void lookupsUnderWayTogetherEachAnswerTheirOwnCaller() {
        ScannerOrderRepository repository = new ScannerOrderRepository(app());
        Answer first = new Answer();
        Answer second = new Answer();
        repository.fetchScannedOrder("CN1001", 1, 12, first);
        // Both lookups are started before either is awaited, and each Answer is checked for its
        // own consignment id.
        repository.fetchScannedOrder("CN1005", 1, 12, second);
        assertEquals("CN1001", ((ConsignmentRecord) first.data()[0]).getConsignmentId());
        assertEquals("CN1005", ((ConsignmentRecord) second.data()[0]).getConsignmentId());
    }

    @Test
    public void postedOrdersTakeTheirStatusUnlessOneIsUnknown() {
        ScannerOrderRepository repository = new ScannerOrderRepository(app());

        Answer refused = new Answer();
        // The batch names CN0000, which the server does not know, so the call ends in onError with
        // that id's message.
        repository.postOrders(orders("CN1001", "CN0000"), refused);
        assertEquals("Consignment CN0000 not found", refused.error());

        Answer posted = new Answer();
        repository.postOrders(orders("CN1001", "CN1005"), posted);
        assertEquals(200, ((OrderResponse) posted.data()[0]).getCode());

        Answer scanned = new Answer();
        repository.fetchScannedOrder("CN1005", 1, 12, scanned);
        // Status id 4, set by the helper, now reads back for CN1005 as Collected.
        assertEquals("Collected", ((ConsignmentRecord) scanned.data()[0]).getOrderStatus());
    }

    /**
     * Builds one JSON order per id, each for user 1 with status id 4 and call_origin 200.
     */
    private static JsonArray orders(String... consignmentIds) {
        JsonArray orders = new JsonArray();
        for (String id : consignmentIds) {
            JsonObject order = new JsonObject();
            order.addProperty("user_id", 1);
            order.addProperty("consignment_id", id);
            order.addProperty("order_status_id", 4);
            order.addProperty("call_origin", 200);
            orders.add(order);
        }
        return orders;
    }
}
