/*
 * Exercises the Room DAOs of RiderDatabase on a database obtained fresh for each test. Bag orders
 * are checked for replace-on-same-id inserts and deletes, full orders for lookup by seal number
 * and by a key that includes the afternoon time, scanner orders for flag updates and deletion by
 * flag, and cities for lookup by their two boolean flags. Every assertion counts or finds rows
 * exactly, so each test depends on starting from an empty database.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.consignment.Consignment;
import app.consignment.ConsignmentRecord;
import app.consignment.ParcelableConsignment;
import app.consignment.TrackingRecord;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.RoomTestSupport;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs under a plain Application, so the app's own application class is not started for these DAO
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiderDaoTest {
    private RiderDatabase database;

    @Before
    public void freshDatabase() throws Exception {
        // Must run before getInstance so the database this test receives holds no rows from an
        // earlier test; the exact counts asserted below would fail otherwise.
        RoomTestSupport.forgetDatabases();
        database = RiderDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Only the id and the picked flag vary between bag orders, so any difference between rows in
     * the tests below comes from those two values.
     */
    private static ParcelableConsignment bagOrder(String id, boolean picked) {
        return new ParcelableConsignment(id, "BAG-1", "Main Road", 1, false, picked, false);
    }

    @Test
    public void bagOrdersAreInsertedUpdatedAndDeletedByTheirNames() {
        MainDao dao = database.orderDao();
        dao.insertGroup(bagOrder("WR1", false));
        dao.insertGroups(Arrays.asList(bagOrder("WR2", false), bagOrder("WR3", false)));
        assertEquals(3, dao.getAllGroups().size());

        // Inserting WR1 again, now picked, leaves the count at 3 and makes getGroupByName report
        // it scanned, so the insert replaces the row with the same id instead of adding a fourth.
        dao.insertGroup(bagOrder("WR1", true));
        assertEquals(3, dao.getAllGroups().size());
        assertTrue(dao.getGroupByName("WR1").isScanned());

        // After deleting by an entity carrying WR2, getGroupByName returns null for that id while
        // the other two rows stay until the batch delete.
        dao.deleteGroup(bagOrder("WR2", false));
        assertNull(dao.getGroupByName("WR2"));
        dao.deleteGroups(Arrays.asList(bagOrder("WR1", true), bagOrder("WR3", false)));
        assertTrue(dao.getAllGroups().isEmpty());
    }

    @Test
    public void ordersAreFoundBySealNumberAndAfternoonTransitDate() {
        MainDao dao = database.orderDao();
        // The time 14:05:30 is in the afternoon, so a 12-hour reading of it would be 2:05:30,
        // which matters for the checks at the end.
        DateTime afternoon = new DateTime(2024, 3, 5, 14, 5, 30);
        Consignment order = new Consignment();
        order.setConsignmentId("WR10");
        order.setSealNumber(77);
        order.setOriginLocation(afternoon);
        dao.insertRecordRow(order);

        // Seal number 77 finds the one stored order; 78 finds none, so the lookup matches the seal
        // exactly.
        assertEquals(1, dao.getRecordsByGroup(77).size());
        assertTrue(dao.getRecordsByGroup(78).isEmpty());
        Consignment found = dao.getRecordByKey("WR10", 77, afternoon);
        // The hour read back is 14, not 2, so the stored time keeps the 24-hour value.
        assertEquals(14, found.getOriginLocation().getHourOfDay());
        // Twelve hours earlier is 02:05:30 on the same day, with the same minutes, seconds and
        // 12-hour reading; the null result shows the key still tells it apart from the afternoon
        // time.
        assertNull(dao.getRecordByKey("WR10", 77, afternoon.minusHours(12)));
    }

    @Test
    public void scannerOrdersAreFlaggedAndDeletedByFlag() {
        ScannerOrderDao dao = database.scannerOrderDao();
        for (String id : new String[] {"WR20", "WR21"}) {
            ConsignmentRecord record = new ConsignmentRecord();
            record.setConsignmentId(id);
            dao.insert(record);
        }
        // Only WR20 gets the flag; WR21 keeps whatever a new record starts with, which the count
        // of 1 shows is not true.
        dao.setFlagWithKey(true, "WR20");
        assertEquals(1, dao.countByFlag(true));
        assertTrue(dao.findByKey("WR20").isConfirmed());

        // Deleting by flag true removes WR20 and leaves WR21, so the delete touches only rows
        // whose flag matches.
        dao.deleteByFlag(true);
        assertNull(dao.findByKey("WR20"));
        assertNotNull(dao.findByKey("WR21"));
    }

    @Test
    public void citiesAreFoundByTheirAppAndTransitFlags() {
        CityDao dao = database.cityDao();
        // The third and fourth arguments are the flags the lookups below query, given opposite
        // values in the two rows.
        TrackingRecord appCity = new TrackingRecord("Lahore", "LHE", true, false);
        // Ids are set by hand so each assertion can tell which row a query returned.
        appCity.setId(1);
        TrackingRecord transitCity = new TrackingRecord("Karachi", "KHI", false, true);
        transitCity.setId(2);
        dao.insertAll(Arrays.asList(appCity, transitCity));

        assertEquals(1, dao.findByAppCity(true).getId());
        assertEquals(2, dao.findByTransitCity(true).getId());
        // Looking up false on the app flag returns the transit city, the only row whose app flag
        // is false.
        assertEquals(2, dao.findByAppCity(false).getId());
    }
}
