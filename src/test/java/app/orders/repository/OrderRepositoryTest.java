/*
 * Exercises OrderRepository's calls against the test server: order detail, status update, bag lock
 * and release, transit by seal, and the approver PIN. Each test builds its own repository and
 * waits on one Answer per call. Some tests chain calls so that a later answer shows what an
 * earlier one changed on the server. The helper transit() builds the JSON body that sendTransit
 * posts, naming two orders.
 */
package app.orders.repository;

import static org.junit.Assert.assertEquals;

import app.consignment.Consignment;
import app.network.BackendTestCase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import network.PincodeResponse;
import network.StatusUpdateResult;
import network.TransitResponse;

import org.junit.Test;

public class OrderRepositoryTest extends BackendTestCase {
    /**
     * Fixed timestamp sent as the app's date-time. Receiving by 2024-05-02, the date in TIME,
     * finds the transit, while 2024-05-03 does not.
     */
    private static final String TIME = "2024-05-02 10:00:00";

    @Test
    public void orderDetailIsFoundWithItsSkipTransitFlagOrNotFound() {
        OrderRepository repository = new OrderRepository(app());
        Answer found = new Answer();
        repository.fetchOrders("CN1003", 1, 0, found);
        assertEquals("Islamabad", ((Consignment) found.data()[0]).getCity());
        // The second value handed to onSuccess is the skip-transit flag, which is true for CN1003.
        assertEquals(Boolean.TRUE, found.data()[1]);

        Answer unknown = new Answer();
        repository.fetchOrders("CN9999", 1, 0, unknown);
        assertEquals("Consignment CN9999 not found", unknown.error());
    }

    @Test
    public void statusUpdateIsSeenInTheNextOrderDetail() {
        OrderRepository repository = new OrderRepository(app());
        Answer updated = new Answer();
        repository.updateOrderStatusOnServer("CN1002", 1, 7, "", TIME, 31.5, 74.3, "", "", 0, updated);
        assertEquals(7, ((StatusUpdateResult) updated.data()[0]).getStatusId());

        Answer detail = new Answer();
        repository.fetchOrders("CN1002", 1, 0, detail);
        // Status 7 sent above reads back as Awaiting Dispatch, which shows the update was kept on
        // the server.
        assertEquals("Awaiting Dispatch", ((Consignment) detail.data()[0]).getOrderStatus());

        Answer unknown = new Answer();
        repository.updateOrderStatusOnServer("CN9999", 1, 7, "", TIME, 0, 0, "", "", 0, unknown);
        assertEquals("Consignment CN9999 not found", unknown.error());
    }

    @Test
    public void anUpdateStillUnderWayWhenTheNextOrderIsLookedUpKeepsItsOwnAnswer() {
        OrderRepository repository = new OrderRepository(app());
        Answer updated = new Answer();
        Answer detail = new Answer();
        // Both calls are started before either answer is awaited, so the two requests are under
        // way together, and each Answer must still receive only its own call's result.
        repository.updateOrderStatusOnServer("CN1002", 1, 7, "", TIME, 31.5, 74.3, "", "", 0, updated);
        repository.fetchOrders("CN1003", 1, 0, detail);
        assertEquals(7, ((StatusUpdateResult) updated.data()[0]).getStatusId());
        assertEquals("Islamabad", ((Consignment) detail.data()[0]).getCity());
    }

    @Test
    public void scannedManifestBagIsLockedForItsRiderUntilReleased() {
        OrderRepository repository = new OrderRepository(app());
        Answer first = new Answer();
        repository.fetchBagOrders("MB-2001", 1, "token-rider-1", TIME, first);
        assertEquals(2, ((List<?>) first.data()[0]).size());

        Answer other = new Answer();
        // While rider 1 holds MB-2001, rider 2 is refused both the scan and the release, with the
        // same message naming the holder.
        repository.fetchBagOrders("MB-2001", 2, "token-rider-2", TIME, other);
        assertEquals("Bag MB-2001 is locked by Asad Rider", other.error());
        Answer otherRelease = new Answer();
        repository.lockBag("MB-2001", 2, "token-rider-2", TIME, otherRelease);
        assertEquals("Bag MB-2001 is locked by Asad Rider", otherRelease.error());

        Answer release = new Answer();
        // Rider 1's own lockBag releases the bag; data() waits, so the release has finished before
        // rider 2 scans again.
        repository.lockBag("MB-2001", 1, "token-rider-1", TIME, release);
        release.data();
        Answer after = new Answer();
        repository.fetchBagOrders("MB-2001", 2, "token-rider-2", TIME, after);
        assertEquals(2, ((List<?>) after.data()[0]).size());
    }

    @Test
    public void transitSentUnderASealIsReceivedBySealAndDate() {
        OrderRepository repository = new OrderRepository(app());
        Answer sent = new Answer();
        repository.sendTransit(transit("7001"), 1, sent);
        assertEquals("Transit sent under seal 7001 with 2 orders", sent.data()[0]);
        Answer again = new Answer();
        // Sending the same seal a second time is refused, so a seal number can be used only once
        // on the server.
        repository.sendTransit(transit("7001"), 1, again);
        assertEquals("Seal number 7001 already in use", again.error());

        Answer received = new Answer();
        repository.receiveTransitBySeal(7001, "2024-05-02", received);
        TransitResponse transit = (TransitResponse) received.data()[0];
        // getTotalOrder counts the two orders named in the body.
        assertEquals(Integer.valueOf(2), transit.getTotalOrder());
        assertEquals("In Transit", transit.getOrders().get(0).getOrderStatus());

        Answer otherDate = new Answer();
        repository.receiveTransitBySeal(7001, "2024-05-03", otherDate);
        assertEquals("No transit under seal 7001 on 2024-05-03", otherDate.error());
    }

    @Test
    public void approverPinIsVerified() {
        OrderRepository repository = new OrderRepository(app());
        Answer good = new Answer();
        repository.verifyPincode("4321", good);
        assertEquals("Kamran Supervisor", ((PincodeResponse) good.data()[0]).getName());

        Answer wrong = new Answer();
        repository.verifyPincode("0000", wrong);
        assertEquals("Invalid PIN", wrong.error());
    }

    /**
     * Builds the transit body: two orders, each with status 19, under the given seal, from city 1
     * to city 2. The test later reads these orders back as In Transit.
     */
    private static JsonObject transit(String seal) {
        JsonArray orders = new JsonArray();
        for (String id : new String[] {"CN1002", "CN1006"}) {
            JsonObject order = new JsonObject();
            order.addProperty("consignment_id", id);
            order.addProperty("order_status_id", 19);
            orders.add(order);
        }
        JsonObject transit = new JsonObject();
        transit.add("AllConsIds", orders);
        transit.addProperty("seal_num", seal);
        transit.addProperty("orign_city", 1);
        transit.addProperty("dest_city", 2);
        transit.addProperty("user_id", 1);
        transit.addProperty("app_datetime", TIME);
        transit.addProperty("transit_type", "COD");
        return transit;
    }
}
