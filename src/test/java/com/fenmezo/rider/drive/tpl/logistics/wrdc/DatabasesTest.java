/*
 * Checks that every Room database the app keeps in a static field can be created, closed and
 * dropped, then opened again from the files it left. It also checks that the rider database seeds
 * its order status table when it is first created. RoomTestSupport.forgetDatabases stands between
 * the two opens as a process restart would.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.RoomDatabase;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.SealDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubInboundDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound.InboundSealDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabasesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDevice() throws Exception {
        RoomTestSupport.forgetDatabases();
    }

    /**
     * Room opens a database lazily. Asking each open helper for a writable database forces
     * creation or opening now, so schema errors surface inside the test.
     */
    private RoomDatabase[] openAll() {
        RoomDatabase[] databases = {RiderDatabase.getInstance(app), SealDatabase.Companion.getDatabase(app),
                TransitToHubDatabase.Companion.getDatabase(app), TransitToHubInboundDatabase.Companion.getDatabase(app),
                InboundSealDatabase.companion.getDatabase(app)};
        for (RoomDatabase database : databases) {
            database.getOpenHelper().getWritableDatabase();
        }
        return databases;
    }

    @Test
    public void eachDatabaseIsCreatedThenOpensAgainAfterARestart() throws Exception {
        openAll();
        // Closing and dropping the instances leaves the files on disk, so the second openAll goes
        // through the open path of existing databases instead of the create path.
        RoomTestSupport.forgetDatabases();
        for (RoomDatabase database : openAll()) {
            assertTrue(database.isOpen());
        }
    }

    @Test
    public void theNewRiderDatabaseSeedsTheOrderStatuses() throws Exception {
        RiderDatabase database = RiderDatabase.getInstance(app);
        database.getOpenHelper().getWritableDatabase();
        // Seeding runs as a queued AsyncTask after creation, so the table is read only once the
        // serial executor has drained.
        RoomTestSupport.awaitAsyncTasks();
        // 23 seeded statuses are expected, and the last of them, id 23, is named Lost.
        assertEquals(23, RoomTestSupport.valueOf(database.orderStatusDao().getAll()).size());
        assertEquals("Lost", database.orderStatusDao().getById(23).getStatusName());
    }
}
