/*
 * Writes and reads the outbound transit-to-hub scans of transit_hub_table. insert binds all
 * fifteen OrderDetail fields into one INSERT OR IGNORE inside its own transaction, deleteAll
 * empties the table with one statement, and getAll maps each row back to an OrderDetail as
 * LiveData that reruns on every change to the table. The INSERT's columns, the bind indexes and
 * the OrderDetail constructor's parameters must stay in the same order.
 */
package transit;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hub.OrderDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation over transit_hub_table. The column order of the INSERT must match the bind
 * indexes.
 */
public final class TransitDaoImpl implements TransitDao {
    /**
     * Its transactions wrap insert and deleteAll, and its invalidation tracker refreshes getAll.
     */
    private final RoomDatabase __db;

    /**
     * An ignored duplicate raises no error, so insert gives no sign that a scan was dropped.
     */
    private final EntityInsertionAdapter<OrderDetail> __insertionAdapterOfOrderDetail;

    /**
     * The single DELETE with no WHERE, acquired and released around each deleteAll call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TransitDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderDetail = new EntityInsertionAdapter<OrderDetail>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite generate S_KEY. OR IGNORE keeps the stored row when the
                // same consignment_id (unique index) is scanned again.
                return "INSERT OR IGNORE INTO `transit_hub_table` (`S_KEY`,`id`,`consignment_id`,`order_id`,`estimated_weight`,`delivery_address`,`origin_city_id`,`city_id`,`dest_city`,`actual_weight`,`order_status_id`,`merchant_id`,`order_status_id_prev`,`order_status`,`age`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderDetail value) {
                // Bound first and without a null check; any non-zero key is written as given.
                statement.bindLong(1, value.getSKey());
                // Each nullable field becomes NULL when absent and is otherwise bound by type:
                // Integer as long, Double as double, String as string.
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getId());
                }
                if (value.getConsignmentId() == null) {
                    statement.bindNull(3);
                } else {
                    // A null consignment id binds NULL, and SQLite's unique index never treats two
                    // NULLs as equal, so scans without one are never ignored.
                    statement.bindString(3, value.getConsignmentId());
                }
                if (value.getOrderId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOrderId());
                }
                if (value.getEstimatedWeight() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, value.getEstimatedWeight());
                }
                if (value.getDeliveryAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDeliveryAddress());
                }
                if (value.getOriginCityId() == null) {
                    statement.bindNull(7);
                } else {
                    // Integer fields widen to long here, and getAll reads them back with getInt.
                    statement.bindLong(7, value.getOriginCityId());
                }
                if (value.getCityId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getCityId());
                }
                if (value.getDestCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDestCity());
                }
                if (value.getActualWeight() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, value.getActualWeight());
                }
                if (value.getOrderStatusId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getOrderStatusId());
                }
                if (value.getMerchantId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getMerchantId());
                }
                if (value.getOrderStatusIdPrev() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getOrderStatusIdPrev());
                }
                if (value.getOrderStatus() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getOrderStatus());
                }
                if (value.getAge() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getAge());
                }
            }
        };
        // Takes no arguments, so the one statement is reused as it is on each call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM transit_hub_table";
            }
        };
    }

    /**
     * Empty because each column binds as INTEGER, REAL or TEXT without a converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(OrderDetail orderDetail) {
        // Refuses to run from within a suspending Room transaction's coroutine context.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // On a repeated consignment_id the row count stays the same and the stored row keeps
            // the first scan's weights, status and address.
            __insertionAdapterOfOrderDetail.insert(orderDetail);
            // Commits even when the row was ignored, as OR IGNORE reports no failure.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only after it ends, in the same
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // One statement removes every row; on an empty table it deletes nothing and still
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement goes back for reuse whether the
            // delete committed or rolled back.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Newest scan first; the query reruns whenever transit_hub_table changes.
     */
    @Override
    public LiveData<List<OrderDetail>> getAll() {
        // Takes no bind arguments; S_KEY DESC puts the latest scan first, as SQLite normally gives
        // a new row a key above the existing ones.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM transit_hub_table ORDER BY S_KEY DESC", 0);
        // Watches only transit_hub_table; false runs the query outside a transaction. While
        // observed, each insert or deleteAll reruns call and posts the new list, for example an
        // empty list right after deleteAll.
        return __db.getInvalidationTracker().createLiveData(new String[]{"transit_hub_table"}, false, new Callable<List<OrderDetail>>() {
            @Override
            public List<OrderDetail> call() {
                // No cancellation signal and no in-memory copy of the cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name, so the SELECT * column order may change
                    // freely; a renamed column throws IllegalArgumentException here.
                    final int _cursorIndexOfSKey = CursorUtil.getColumnIndexOrThrow(_cursor, "S_KEY");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignment_id");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
                    final int _cursorIndexOfEstimatedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_weight");
                    final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_address");
                    final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_city_id");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
                    final int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_city");
                    final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_weight");
                    final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status_id");
                    final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
                    final int _cursorIndexOfOrderStatusIdPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status_id_prev");
                    final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<OrderDetail> _result = new ArrayList<OrderDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Arguments follow the constructor's order. Integer and Double columns
                        // pass through isNull so NULL stays null instead of 0, while text columns
                        // use getString, which already gives null for NULL.
                        _result.add(new OrderDetail(_cursor.getLong(_cursorIndexOfSKey),
                                _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfConsignmentId),
                                _cursor.getString(_cursorIndexOfOrderId),
                                _cursor.isNull(_cursorIndexOfEstimatedWeight) ? null : _cursor.getDouble(_cursorIndexOfEstimatedWeight),
                                _cursor.getString(_cursorIndexOfDeliveryAddress),
                                _cursor.isNull(_cursorIndexOfOriginCityId) ? null : _cursor.getInt(_cursorIndexOfOriginCityId),
                                _cursor.isNull(_cursorIndexOfCityId) ? null : _cursor.getInt(_cursorIndexOfCityId),
                                _cursor.getString(_cursorIndexOfDestCity),
                                _cursor.isNull(_cursorIndexOfActualWeight) ? null : _cursor.getDouble(_cursorIndexOfActualWeight),
                                _cursor.isNull(_cursorIndexOfOrderStatusId) ? null : _cursor.getInt(_cursorIndexOfOrderStatusId),
                                _cursor.isNull(_cursorIndexOfMerchantId) ? null : _cursor.getInt(_cursorIndexOfMerchantId),
                                _cursor.isNull(_cursorIndexOfOrderStatusIdPrev) ? null : _cursor.getInt(_cursorIndexOfOrderStatusIdPrev),
                                _cursor.getString(_cursorIndexOfOrderStatus),
                                _cursor.getString(_cursorIndexOfAge)));
                    }
                    return _result;
                } finally {
                    // Closed in finally, even when a lookup or a row's mapping throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the query object back to Room's pool once the callable is
                // garbage-collected, since call reuses it on every rerun until then.
                _statement.release();
            }
        });
    }
}
