/*
 * Checks that syncing cities answers the server's list of three and stores it, so a later lookup
 * by id 2 reads the stored city without another call.
 */
package app.orders.repository;

import static org.junit.Assert.assertEquals;

import app.consignment.TrackingRecord;
import app.network.BackendTestCase;

import java.util.List;

import org.junit.Test;

public class CityRepositoryTest extends BackendTestCase {

    @Test
    public void syncStoresTheServersCities() {
        CityRepository repository = new CityRepository(app());
        Answer answer = new Answer();
        repository.syncCities(answer);
        assertEquals(3, ((List<?>) answer.data()[0]).size());
        TrackingRecord karachi = repository.getCityById(2);
        assertEquals("Karachi", karachi.getDescription());
    }
}
