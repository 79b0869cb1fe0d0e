/*
 * Implements the inbound DAO on Room. The constructor builds an insertion adapter, a deletion
 * adapter, an update adapter and a shared clear-all statement, all tied to one RoomDatabase.
 * insert, update and deleteAll each run one statement inside a transaction through
 * CoroutinesRoom.execute. getAll returns LiveData that reruns a SELECT over the same table
 * whenever Room invalidates it. Entity fields reach statement placeholders through the getters and
 * come back through the entity constructor, with Booleans stored as 1 or 0.
 */
package ralvolix.inbound;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Maps RalvoLixInbound to transit_hub_inbound_table. The column order in the INSERT, UPDATE and
 * SELECT strings must match the bind indices and cursor indices below. A new field means changing
 * all three, plus the entity constructor.
 */
public final class RalvoLixInboundDaoImpl implements RalvoLixInboundDao {
    /**
     * The database that every adapter and statement below is bound to. Each write begins and ends
     * its transaction on this object.
     */
    private final RoomDatabase __db;
    /**
     * Deletes a row by S_KEY alone. The rest of the entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<RalvoLixInbound> __deletionAdapterOfRalvoLixInbound;
    /**
     * Runs the INSERT OR IGNORE statement; insert calls it inside a transaction.
     */
    private final EntityInsertionAdapter<RalvoLixInbound> __insertionAdapterOfRalvoLixInbound;
    /**
     * Statement that deletes every row. deleteAll acquires it and releases it around each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * Runs the full-row UPDATE keyed on S_KEY; update calls it through handle.
     */
    private final EntityDeletionOrUpdateAdapter<RalvoLixInbound> __updateAdapterOfRalvoLixInbound;

    /**
     * Only builds adapters holding SQL text and binders; nothing here runs a statement. Each
     * adapter's SQL runs only when one of the methods below uses that adapter.
     */
    public RalvoLixInboundDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRalvoLixInbound = new EntityInsertionAdapter<RalvoLixInbound>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that would break a key or uniqueness constraint is skipped
                // without an exception. Inserting an S_KEY that already exists therefore leaves
                // the stored row unchanged. nullif(?, 0) stores NULL instead of 0 when the
                // entity's sKey is 0.
                return "INSERT OR IGNORE INTO `transit_hub_inbound_table` (`S_KEY`,`consignment_id`,`id`,`transit_detail_id`,`parcel_hub_id`,`order_id`,`estimated_weight`,`delivery_address`,`origin_city_id`,`city_id`,`dest_city`,`actual_weight`,`order_status_id`,`order_status_id_prev`,`merchant_id`,`transit_hub_received`,`IntransitScan`,`bulk_scan`,`age`,`isRecived`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds placeholders 1 to 20 in the column order above. A null field always takes the
            // bindNull branch, so a null never reaches the typed binders.
            @Override
            public void bind(SupportSQLiteStatement statement, RalvoLixInbound entity) {
                // sKey is always bound, even when it is 0; the nullif in the query handles that
                // case.
                statement.bindLong(1, entity.getSKey());
                if (entity.getConsignmentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConsignmentId());
                }
                if (entity.getSealId() == null) {
                    statement.bindNull(3);
                } else {
                    // sealId fills placeholder 3, which is the id column.
                    statement.bindLong(3, entity.getSealId().longValue());
                }
                if (entity.getTransitDetailId() == null) {
                    statement.bindNull(4);
                } else {
                    // Integer fields are bound with bindLong. intValue widens to long without
                    // changing the value, so 42 binds as 42L.
                    statement.bindLong(4, entity.getTransitDetailId().intValue());
                }
                if (entity.getParcelHubId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getParcelHubId().intValue());
                }
                if (entity.getOrderId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOrderId());
                }
                if (entity.getEstimatedWeight() == null) {
                    statement.bindNull(7);
                } else {
                    // Weights are bound as floating-point values with bindDouble.
                    statement.bindDouble(7, entity.getEstimatedWeight().doubleValue());
                }
                if (entity.getDeliveryAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeliveryAddress());
                }
                if (entity.getOriginCityId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getOriginCityId().intValue());
                }
                if (entity.getCityId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCityId().intValue());
                }
                if (entity.getDestCity() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDestCity());
                }
                if (entity.getActualWeight() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getActualWeight().doubleValue());
                }
                if (entity.getOrderStatusId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getOrderStatusId().intValue());
                }
                if (entity.getOrderStatusIdPrev() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getOrderStatusIdPrev().intValue());
                }
                if (entity.getMerchantId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getMerchantId().intValue());
                }
                if (entity.getRalvoLixReceived() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getRalvoLixReceived().intValue());
                }
                Boolean intransitScan = entity.getIntransitScan();
                // Starts as null and is set only when isRecived is non-null further down, so a
                // null field still reaches bindNull(20).
                Integer isRecivedValue = null;
                // Booleans are bound as integers: true becomes 1 and false becomes 0. Null stays
                // null and is bound as NULL.
                Integer intransitScanValue = intransitScan == null ? null : Integer.valueOf(intransitScan.booleanValue() ? 1 : 0);
                if (intransitScanValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, intransitScanValue.intValue());
                }
                Boolean bulkScan = entity.getBulkScan();
                Integer bulkScanValue = bulkScan == null ? null : Integer.valueOf(bulkScan.booleanValue() ? 1 : 0);
                if (bulkScanValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, bulkScanValue.intValue());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getAge());
                }
                // Same 1/0 conversion as the two scan flags above, for the last column.
                Boolean isRecived = entity.getIsRecived();
                if (isRecived != null) {
                    isRecivedValue = Integer.valueOf(isRecived.booleanValue() ? 1 : 0);
                }
                if (isRecivedValue == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, isRecivedValue.intValue());
                }
            }
        };
        // Any entity whose sKey matches a row removes that row, whatever its other fields hold.
        this.__deletionAdapterOfRalvoLixInbound = new EntityDeletionOrUpdateAdapter<RalvoLixInbound>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `transit_hub_inbound_table` WHERE `S_KEY` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RalvoLixInbound entity) {
                statement.bindLong(1, entity.getSKey());
            }
        };
        // Rewrites all 20 columns of the row whose S_KEY equals the entity's sKey, using 21
        // placeholders in total.
        this.__updateAdapterOfRalvoLixInbound = new EntityDeletionOrUpdateAdapter<RalvoLixInbound>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort the statement and throw. An sKey
                // that matches no row changes zero rows, with no error. S_KEY is set to the same
                // value it is matched on.
                return "UPDATE OR ABORT `transit_hub_inbound_table` SET `S_KEY` = ?,`consignment_id` = ?,`id` = ?,`transit_detail_id` = ?,`parcel_hub_id` = ?,`order_id` = ?,`estimated_weight` = ?,`delivery_address` = ?,`origin_city_id` = ?,`city_id` = ?,`dest_city` = ?,`actual_weight` = ?,`order_status_id` = ?,`order_status_id_prev` = ?,`merchant_id` = ?,`transit_hub_received` = ?,`IntransitScan` = ?,`bulk_scan` = ?,`age` = ?,`isRecived` = ? WHERE `S_KEY` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RalvoLixInbound entity) {
                // Placeholders 1 to 20 are bound the same way as in the insert binder. Here S_KEY
                // has no nullif, so an sKey of 0 is bound as 0.
                statement.bindLong(1, entity.getSKey());
                if (entity.getConsignmentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConsignmentId());
                }
                if (entity.getSealId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getSealId().longValue());
                }
                if (entity.getTransitDetailId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTransitDetailId().intValue());
                }
                if (entity.getParcelHubId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getParcelHubId().intValue());
                }
                if (entity.getOrderId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOrderId());
                }
                if (entity.getEstimatedWeight() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getEstimatedWeight().doubleValue());
                }
                if (entity.getDeliveryAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeliveryAddress());
                }
                if (entity.getOriginCityId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getOriginCityId().intValue());
                }
                if (entity.getCityId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCityId().intValue());
                }
                if (entity.getDestCity() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDestCity());
                }
                if (entity.getActualWeight() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getActualWeight().doubleValue());
                }
                if (entity.getOrderStatusId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getOrderStatusId().intValue());
                }
                if (entity.getOrderStatusIdPrev() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getOrderStatusIdPrev().intValue());
                }
                if (entity.getMerchantId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getMerchantId().intValue());
                }
                if (entity.getRalvoLixReceived() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getRalvoLixReceived().intValue());
                }
                Boolean intransitScan = entity.getIntransitScan();
                Integer isRecivedValue = null;
                Integer intransitScanValue = intransitScan == null ? null : Integer.valueOf(intransitScan.booleanValue() ? 1 : 0);
                if (intransitScanValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, intransitScanValue.intValue());
                }
                Boolean bulkScan = entity.getBulkScan();
                Integer bulkScanValue = bulkScan == null ? null : Integer.valueOf(bulkScan.booleanValue() ? 1 : 0);
                if (bulkScanValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, bulkScanValue.intValue());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getAge());
                }
                Boolean isRecived = entity.getIsRecived();
                if (isRecived != null) {
                    isRecivedValue = Integer.valueOf(isRecived.booleanValue() ? 1 : 0);
                }
                if (isRecivedValue == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, isRecivedValue.intValue());
                }
                // WHERE `S_KEY` = ?
                statement.bindLong(21, entity.getSKey());
            }
        };
        // Takes no parameters, so it needs no bind step before it runs.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM transit_hub_inbound_table";
            }
        };
    }

    /**
     * Returns whatever CoroutinesRoom.execute returns; the repository compares that result with
     * IntrinsicsKt.getCOROUTINE_SUSPENDED().
     */
    @Override
    public Object insert(final RalvoLixInbound ralvoLixInbound, Continuation<? super Unit> continuation) {
        // Passing true marks the callable as transactional for CoroutinesRoom. The continuation is
        // handed over so the caller resumes once the callable has finished.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful() is reached only if the adapter call returns without
                // throwing, while endTransaction() runs in the finally block on both paths.
                RalvoLixInboundDaoImpl.this.__db.beginTransaction();
                try {
                    // The adapter acquires its statement, runs bind, executes the insert and
                    // releases the statement. A conflicting row that OR IGNORE skips causes no
                    // exception here.
                    RalvoLixInboundDaoImpl.this.__insertionAdapterOfRalvoLixInbound.insert(ralvoLixInbound);
                    RalvoLixInboundDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RalvoLixInboundDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final RalvoLixInbound ralvoLixInbound, Continuation<? super Unit> continuation) {
        // Uses the same transactional CoroutinesRoom call as insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Same bracket as insert: setTransactionSuccessful() only after the adapter call
                // returns normally, and endTransaction() always.
                RalvoLixInboundDaoImpl.this.__db.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE. An entity whose sKey matches no
                    // row simply changes nothing.
                    RalvoLixInboundDaoImpl.this.__updateAdapterOfRalvoLixInbound.handle(ralvoLixInbound);
                    RalvoLixInboundDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RalvoLixInboundDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before beginTransaction() and handed back through
                // release(acquire) after endTransaction() in the finally block. It is returned
                // whether executeUpdateDelete() succeeds or throws.
                SupportSQLiteStatement acquire = RalvoLixInboundDaoImpl.this.__preparedStmtOfClearAll.acquire();
                RalvoLixInboundDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of deleted rows is discarded. On an empty table the statement
                    // still runs and deletes zero rows.
                    acquire.executeUpdateDelete();
                    RalvoLixInboundDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RalvoLixInboundDaoImpl.this.__db.endTransaction();
                    RalvoLixInboundDaoImpl.this.__preparedStmtOfClearAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<RalvoLixInbound>> getAll() {
        // The query has no bind arguments, hence 0. ORDER BY S_KEY DESC puts the highest key
        // first: keys 3, 7 and 5 come out as 7, 5, 3. The column order of the SELECT fixes the
        // cursor indices 0 to 19 read below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `transit_hub_inbound_table`.`S_KEY` AS `S_KEY`, `transit_hub_inbound_table`.`consignment_id` AS `consignment_id`, `transit_hub_inbound_table`.`id` AS `id`, `transit_hub_inbound_table`.`transit_detail_id` AS `transit_detail_id`, `transit_hub_inbound_table`.`parcel_hub_id` AS `parcel_hub_id`, `transit_hub_inbound_table`.`order_id` AS `order_id`, `transit_hub_inbound_table`.`estimated_weight` AS `estimated_weight`, `transit_hub_inbound_table`.`delivery_address` AS `delivery_address`, `transit_hub_inbound_table`.`origin_city_id` AS `origin_city_id`, `transit_hub_inbound_table`.`city_id` AS `city_id`, `transit_hub_inbound_table`.`dest_city` AS `dest_city`, `transit_hub_inbound_table`.`actual_weight` AS `actual_weight`, `transit_hub_inbound_table`.`order_status_id` AS `order_status_id`, `transit_hub_inbound_table`.`order_status_id_prev` AS `order_status_id_prev`, `transit_hub_inbound_table`.`merchant_id` AS `merchant_id`, `transit_hub_inbound_table`.`transit_hub_received` AS `transit_hub_received`, `transit_hub_inbound_table`.`IntransitScan` AS `IntransitScan`, `transit_hub_inbound_table`.`bulk_scan` AS `bulk_scan`, `transit_hub_inbound_table`.`age` AS `age`, `transit_hub_inbound_table`.`isRecived` AS `isRecived` FROM transit_hub_inbound_table ORDER BY S_KEY  DESC", 0);
        // The LiveData watches only transit_hub_inbound_table. Passing false means the callable
        // does not run inside a transaction. Each write to the table makes Room rerun the callable
        // and deliver a fresh list.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"transit_hub_inbound_table"}, false, new Callable<List<RalvoLixInbound>>() {
            @Override
            public List<RalvoLixInbound> call() {
                Boolean isRecived;
                // Passing false for maybeCopy reads straight from the database cursor. The null
                // cancellation signal means the read cannot be cancelled.
                Cursor cursor = DBUtil.query(RalvoLixInboundDaoImpl.this.__db, acquire, false, null);
                try {
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, not null.
                    List<RalvoLixInbound> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // No isNull check here because sKey is a primitive long and cannot hold
                        // null.
                        long sKey = cursor.getLong(0);
                        String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                        // Each nullable column is checked with isNull first, so SQL NULL becomes
                        // Java null before any typed getter is called.
                        Long sealId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        Integer transitDetailId = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                        Integer parcelHubId = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                        String orderId = cursor.isNull(5) ? null : cursor.getString(5);
                        Double estimatedWeight = cursor.isNull(6) ? null : Double.valueOf(cursor.getDouble(6));
                        String deliveryAddress = cursor.isNull(7) ? null : cursor.getString(7);
                        Integer originCityId = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
                        Integer cityId = cursor.isNull(9) ? null : Integer.valueOf(cursor.getInt(9));
                        String destCity = cursor.isNull(10) ? null : cursor.getString(10);
                        Double actualWeight = cursor.isNull(11) ? null : Double.valueOf(cursor.getDouble(11));
                        Integer orderStatusId = cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12));
                        Integer orderStatusIdPrev = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                        Integer merchantId = cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14));
                        Integer ralvoLixReceived = cursor.isNull(15) ? null : Integer.valueOf(cursor.getInt(15));
                        Integer intransitScanValue = cursor.isNull(16) ? null : Integer.valueOf(cursor.getInt(16));
                        // Any nonzero integer reads as true: 1 or 2 gives true, 0 gives false, and
                        // NULL gives null.
                        Boolean intransitScan = intransitScanValue == null ? null : Boolean.valueOf(intransitScanValue.intValue() != 0);
                        Integer bulkScanValue = cursor.isNull(17) ? null : Integer.valueOf(cursor.getInt(17));
                        Boolean bulkScan = bulkScanValue == null ? null : Boolean.valueOf(bulkScanValue.intValue() != 0);
                        String age = cursor.isNull(18) ? null : cursor.getString(18);
                        // Same nonzero-means-true rule as the two scan flags.
                        Integer isRecivedValue = cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19));
                        if (isRecivedValue == null) {
                            isRecived = null;
                        } else {
                            isRecived = Boolean.valueOf(isRecivedValue.intValue() != 0);
                        }
                        // Arguments follow the constructor's parameter order, which differs from
                        // the order of field declarations in the entity.
                        RalvoLixInbound dcTHInbound = new RalvoLixInbound(sKey, consignmentId, sealId, transitDetailId, parcelHubId, orderId, estimatedWeight, deliveryAddress, originCityId, cityId, destCity, actualWeight, orderStatusId, orderStatusIdPrev, merchantId, ralvoLixReceived, intransitScan, bulkScan, age, isRecived);
                        list.add(dcTHInbound);
                    }
                    return list;
                } finally {
                    // Runs whether the loop finishes or a read throws.
                    cursor.close();
                }
            }

            // Releases the acquired query once this callable is garbage-collected. Until then, the
            // LiveData may rerun the callable many times with the same query.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Returns an empty list: no type converters are needed, because every field maps directly to
     * an SQLite integer, real or text value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
