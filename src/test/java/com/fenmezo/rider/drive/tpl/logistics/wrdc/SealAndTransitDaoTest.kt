/*
 * Exercises four Room stores through their DAOs or repositories, checking how each treats a row
 * that repeats a key. Inbound seals and transit packages keep the first row, while scanned seals
 * keep the last one. Reads go through RoomTestSupport.valueOf, which waits for the LiveData's
 * first value. Writes made straight on a DAO run on Dispatchers.IO inside runBlocking. Every test
 * starts from dropped database instances, so no rows carry over between tests.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc

import android.app.Application
import app.scanned.ScannedSeal
import app.seal.inbound.InboundSeal
import app.seal.inbound.InboundSealRepository
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.SealDatabase.Companion as SealDatabases
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubDatabase.Companion as TransitDatabases
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubInboundDatabase.Companion as InboundDatabases
import com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound.InboundSealDatabase
import hub.OrderDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralvolix.inbound.RalvoLixInbound
import ralvolix.inbound.RalvoLixInboundRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SealAndTransitDaoTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun freshDevice() = RoomTestSupport.forgetDatabases()

    /**
     * Builds inbound seals that differ only in seal number and status, so a duplicate can be told
     * apart by its status.
     */
    private fun inboundSeal(number: Long, status: String) =
        InboundSeal(0, null, number, 12.5, 1, 2, "Lahore", "Karachi", "LHE", "KHI", "1 day", status)

    @Test
    fun anInboundSealNumberIsStoredOnlyOnce() = runBlocking {
        val repository = InboundSealRepository(InboundSealDatabase.companion.getDatabase(app).inboundSealDao)
        repository.insert(inboundSeal(1001, "Dispatched"))
        // This repeats seal 1001 from the row above. The expected list still shows Dispatched, so
        // this insert is dropped rather than replacing or merging the row.
        repository.insert(inboundSeal(1001, "Received"))
        repository.insert(inboundSeal(1002, "Dispatched"))
        val seals = RoomTestSupport.valueOf(repository.seals)
        // The expected order puts 1002 before 1001, the reverse of insertion order.
        assertEquals(listOf(1002L to "Dispatched", 1001L to "Dispatched"), seals.map { it.sealNum to it.sealStatus })
    }

    @Test
    fun inboundTransitOrdersAreStoredAndListed() = runBlocking {
        val repository = RalvoLixInboundRepository(InboundDatabases.getDatabase(app).inboundDao)
        // Round-trips one inbound transit order and checks that the consignment id, seal id,
        // status id and the two scan flags come back as given.
        repository.insert(RalvoLixInbound(0, "WR30", 5L, 6, 7, "O30", 1.5, "Main Road", 1, 2, "Karachi", 1.4, 27, 19, 9, 0, true, false, "2 days", false))
        val order = RoomTestSupport.valueOf(repository.entries).single()
        assertEquals(listOf("WR30", 5L, 27, true, false), listOf(order.consignmentId, order.sealId, order.orderStatusId, order.intransitScan, order.isRecived))
    }

    @Test
    fun scannedSealsReplaceTheSameSealNumber() = runBlocking {
        val dao = SealDatabases.getDatabase(app).sealDao
        // DAO calls are moved off the test thread, which is the main thread under Robolectric,
        // where Room refuses blocking queries by default.
        withContext(Dispatchers.IO) {
            dao.insertAll(listOf(ScannedSeal(0, 1, 501, 3.0, "LHE", "KHI", "1 day", "open")))
            dao.insertAll(listOf(ScannedSeal(0, 1, 501, 4.5, "LHE", "KHI", "1 day", "open")))
        }
        // Only 4.5 remains, so the second insert of seal 501 replaced the first row.
        assertEquals(listOf(4.5), RoomTestSupport.valueOf(dao.allSeals).map { it.bagWeight })
    }

    @Test
    fun transitPackagesAreKeptOncePerConsignmentUntilCleared() = runBlocking {
        val dao = TransitDatabases.getDatabase(app).transitDao
        val scanned = OrderDetail(0, 1, "WR40", "O40", 2.0, "Main Road", 1, 2, "Karachi", 2.5, 19, 9, 4, "In Transit", "1 day")
        withContext(Dispatchers.IO) {
            dao.insert(scanned)
            // This is the same consignment with weight 9.9. The assertion below expects the first
            // row's 2.5, so this insert is ignored.
            dao.insert(OrderDetail(0, 1, "WR40", "O40", 2.0, "Main Road", 1, 2, "Karachi", 9.9, 19, 9, 4, "In Transit", "1 day"))
        }
        assertEquals(listOf(2.5), RoomTestSupport.valueOf(dao.all).map { it.actualWeight })
        // deleteAll empties the table, which then reads back as an empty list and not null.
        withContext(Dispatchers.IO) { dao.deleteAll() }
        assertEquals(emptyList<OrderDetail>(), RoomTestSupport.valueOf(dao.all))
    }
}
