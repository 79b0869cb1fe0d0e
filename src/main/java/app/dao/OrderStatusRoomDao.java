/*
 * Persists OrderStatus rows in orderstatus_table through a Room database, with the id column
 * serving as the key for the delete and update statements. The constructor prepares all statements
 * once. insert and insertAll write inside their own transactions, and getAll returns a LiveData
 * list ordered by id that reruns when the table changes. getById runs one blocking lookup that
 * yields the row or null. Rows are rebuilt through the four-argument OrderStatus constructor in
 * the column order id, order_status, status_color, sequence.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.consignment.OrderStatus;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrderStatusRoomDao implements OrderStatusDao {
    /**
     * One database for every statement here; the transactions in insert and insertAll are opened
     * and closed on it.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insert and insertAll, so both use the same INSERT OR REPLACE statement and
     * binding.
     */
    private final EntityInsertionAdapter<OrderStatus> __insertionAdapterOfOrderStatus;

    /**
     * Deletes by id only.
     */
    private final EntityDeletionOrUpdateAdapter<OrderStatus> __deletionAdapterOfOrderStatus;

    /**
     * Rewrites all four columns of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<OrderStatus> __updateAdapterOfOrderStatus;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public OrderStatusRoomDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderStatus = new EntityInsertionAdapter<OrderStatus>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a status whose id is already stored overwrite the stored row
                // instead of failing, so saving the same list again refreshes it in place.
                return "INSERT OR REPLACE INTO `orderstatus_table` (`id`,`order_status`,`status_color`,`sequence`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderStatus value) {
                // All four fields are checked for null, including the id, and bound as NULL when
                // absent; positions 1 to 4 follow the column list in createQuery.
                if (value.getStatusId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getStatusId());
                }
                if (value.getStatusName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getStatusName());
                }
                if (value.getStatusColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStatusColor());
                }
                if (value.getSequence() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSequence());
                }
            }
        };
        this.__deletionAdapterOfOrderStatus = new EntityDeletionOrUpdateAdapter<OrderStatus>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `orderstatus_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderStatus value) {
                // A null id binds NULL, which matches no row in SQL, so such an entity deletes
                // nothing.
                if (value.getStatusId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getStatusId());
                }
            }
        };
        this.__updateAdapterOfOrderStatus = new EntityDeletionOrUpdateAdapter<OrderStatus>(__db) {
            @Override
            public String createQuery() {
                // Position 5 repeats the id for the WHERE clause, so the row is located by the
                // entity's own id; e.g. an entity with id 3 and a new status_color rewrites only
                // row 3.
                return "UPDATE OR ABORT `orderstatus_table` SET `id` = ?,`order_status` = ?,`status_color` = ?,`sequence` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderStatus value) {
                if (value.getStatusId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getStatusId());
                }
                if (value.getStatusName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getStatusName());
                }
                if (value.getStatusColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStatusColor());
                }
                if (value.getSequence() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSequence());
                }
                if (value.getStatusId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getStatusId());
                }
            }
        };
        // Deletes every order status in one statement with no parameters.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM orderstatus_table";
            }
        };
    }

    /**
     * Empty because each column here is bound as a long or a string with no custom converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final OrderStatus City) {
        // Fails fast if called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            final long _result = __insertionAdapterOfOrderStatus.insertAndReturnId(City);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<OrderStatus> City) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Reuses the one compiled insert for each element in list order; under OR REPLACE a
            // later element with an earlier element's id wins, e.g. ids 1, 2, 1 leave two rows,
            // with row 1 taken from the third element.
            __insertionAdapterOfOrderStatus.insert(City);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<OrderStatus>> getAll() {
        // ORDER BY id gives observers a stable ascending order; in SQLite any rows with a NULL id
        // sort first.
        final String _sql = "SELECT `orderstatus_table`.`id` AS `id`, `orderstatus_table`.`order_status` AS `order_status`, `orderstatus_table`.`status_color` AS `status_color`, `orderstatus_table`.`sequence` AS `sequence` FROM orderstatus_table ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns call whenever orderstatus_table is invalidated while the LiveData is observed, so
        // writes through insert and insertAll push updated lists.
        return __db.getInvalidationTracker().createLiveData(new String[]{"orderstatus_table"}, false, new Callable<List<OrderStatus>>() {
            @Override
            public List<OrderStatus> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns come in the order of the SELECT list above
                    final int _cursorIndexOfStatusId = 0;
                    final int _cursorIndexOfStatusName = 1;
                    final int _cursorIndexOfStatusColor = 2;
                    final int _cursorIndexOfSequence = 3;
                    // Presized to the row count; an empty table gives an empty list.
                    final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrderStatus _item;
                        final Integer _tmpStatusId;
                        if (_cursor.isNull(_cursorIndexOfStatusId)) {
                            _tmpStatusId = null;
                        } else {
                            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
                        }
                        final String _tmpStatusName;
                        if (_cursor.isNull(_cursorIndexOfStatusName)) {
                            _tmpStatusName = null;
                        } else {
                            _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                        }
                        final String _tmpStatusColor;
                        if (_cursor.isNull(_cursorIndexOfStatusColor)) {
                            _tmpStatusColor = null;
                        } else {
                            _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
                        }
                        final Integer _tmpSequence;
                        if (_cursor.isNull(_cursorIndexOfSequence)) {
                            _tmpSequence = null;
                        } else {
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        }
                        // Built through the constructor once all four values are read, so the
                        // argument order must stay id, name, color, sequence.
                        _item = new OrderStatus(_tmpStatusId,_tmpStatusName,_tmpStatusColor,_tmpSequence);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor closes per run; the statement is kept for reruns and
                    // released in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public OrderStatus getById(int id) {
        // SELECT * leaves column order to the table definition, so the indexes below are looked up
        // by name rather than fixed.
        final String _sql = "SELECT * FROM orderstatus_table WHERE id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // A blocking read that runs on the calling thread and fails fast inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a named column is absent, so a renamed column fails
            // here instead of producing wrong data.
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_color");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final OrderStatus _result;
            // Only the first row is read; an id with no matching row gives null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpStatusId;
                if (_cursor.isNull(_cursorIndexOfStatusId)) {
                    _tmpStatusId = null;
                } else {
                    _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
                }
                final String _tmpStatusName;
                if (_cursor.isNull(_cursorIndexOfStatusName)) {
                    _tmpStatusName = null;
                } else {
                    _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                }
                final String _tmpStatusColor;
                if (_cursor.isNull(_cursorIndexOfStatusColor)) {
                    _tmpStatusColor = null;
                } else {
                    _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
                }
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _result = new OrderStatus(_tmpStatusId,_tmpStatusName,_tmpStatusColor,_tmpSequence);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled statement are released here, since nothing reruns
            // this query.
            _cursor.close();
            _statement.release();
        }
    }
}
