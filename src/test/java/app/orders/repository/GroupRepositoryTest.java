/*
 * Drives GroupRepository against the test server. The call made here with a city id fetches and
 * stores that city's warehouses. moveItem sets a rider's destination warehouse, which a later
 * login of that rider reads back.
 */
package app.orders.repository;

import static org.junit.Assert.assertEquals;

import app.consignment.StringPair;
import app.consignment.UserSession;
import app.consignment.WarehouseEntity;
import app.network.BackendTestCase;

import java.util.List;

import org.junit.Test;

public class GroupRepositoryTest extends BackendTestCase {

    @Test
    public void warehousesOfACityAreFetchedAndStored() {
        GroupRepository repository = new GroupRepository(app());
        Answer fetched = new Answer();
        repository.deleteGroupItem(1, fetched);
        // Waits for the answer before reading the store, since the warehouses are stored only once
        // the reply has come in.
        fetched.data();
        List<WarehouseEntity> stored = repository.getItemsByGroup(1);
        assertEquals(2, stored.size());
        assertEquals("Lahore Main Hub", stored.get(0).getName());

        Answer unknown = new Answer();
        repository.deleteGroupItem(9, unknown);
        assertEquals("City 9 not found", unknown.error());
    }

    @Test
    public void destinationWarehouseIsKeptForTheRider() {
        Answer moved = new Answer();
        new GroupRepository(app()).moveItem(2, 21, 12, moved);
        assertEquals("Destination warehouse set to Karachi Port Hub", moved.data()[0]);

        Answer login = new Answer();
        new RiderRepository(app()).loginRider(new StringPair("rider2@wrdc.example", "secret2"), login);
        // Rider 2's session carries warehouse 21 because moveItem changed the server's data;
        // reset() restores that data only before the next test.
        assertEquals(21, ((UserSession) login.data()[0]).getDestWarehouseId());

        Answer unknown = new Answer();
        new GroupRepository(app()).moveItem(2, 99, 12, unknown);
        assertEquals("Warehouse 99 not found", unknown.error());
    }
}
