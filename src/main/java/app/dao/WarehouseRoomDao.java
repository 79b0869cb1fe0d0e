/*
 * Stores WarehouseEntity rows in warehouses_table and reads them back by city through a Room
 * database. The constructor prepares the statements once: an insert that treats a transId of 0 as
 * no id, delete and update keyed on transId, and a statement that clears the table. insert writes
 * one row in its own transaction. getWarehousesByCity and observeWarehousesByCity run the same
 * cityId query, the first once and blocking, the second as a LiveData that reruns when the table
 * changes. Both readers map columns by name because the query uses SELECT *.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.consignment.WarehouseEntity;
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

public final class WarehouseRoomDao implements WarehouseDao {
    /**
     * A single database shared by the statements, transactions and invalidation tracking used
     * here.
     */
    private final RoomDatabase __db;

    /**
     * Used by insert; binds four values per entity.
     */
    private final EntityInsertionAdapter<WarehouseEntity> __insertionAdapterOfWarehouseEntity;

    private final EntityDeletionOrUpdateAdapter<WarehouseEntity> __deletionAdapterOfWarehouseEntity;

    private final EntityDeletionOrUpdateAdapter<WarehouseEntity> __updateAdapterOfWarehouseEntity;

    /**
     * Parameterless statement that deletes every warehouse row.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public WarehouseRoomDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWarehouseEntity = new EntityInsertionAdapter<WarehouseEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when transId is 0, so 0 means no id yet; e.g. transId 0
                // is written as NULL, while transId 7 is written as 7 and, under OR REPLACE,
                // displaces any row it collides with on a unique key.
                return "INSERT OR REPLACE INTO `warehouses_table` (`transId`,`cityId`,`warehouseId`,`name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WarehouseEntity value) {
                // The three ids are bound without null checks, so they always reach the table as
                // numbers; only name may be NULL.
                statement.bindLong(1, value.getTransId());
                statement.bindLong(2, value.getCityId());
                statement.bindLong(3, value.getWarehouseId());
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
            }
        };
        this.__deletionAdapterOfWarehouseEntity = new EntityDeletionOrUpdateAdapter<WarehouseEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `warehouses_table` WHERE `transId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WarehouseEntity value) {
                // Matches on transId alone.
                statement.bindLong(1, value.getTransId());
            }
        };
        this.__updateAdapterOfWarehouseEntity = new EntityDeletionOrUpdateAdapter<WarehouseEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `warehouses_table` SET `transId` = ?,`cityId` = ?,`warehouseId` = ?,`name` = ? WHERE `transId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WarehouseEntity value) {
                statement.bindLong(1, value.getTransId());
                statement.bindLong(2, value.getCityId());
                statement.bindLong(3, value.getWarehouseId());
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                // Position 5 repeats transId for the WHERE clause, so the row is found by the
                // entity's own transId; e.g. transId 4 with a new name rewrites row 4 only.
                statement.bindLong(5, value.getTransId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM warehouses_table";
            }
        };
    }

    /**
     * Empty because each column here binds as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final WarehouseEntity Warehouse) {
        // Fails fast inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // If insertAndReturnId throws, the success mark is skipped and endTransaction in the
        // finally block rolls the write back.
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row.
            final long _result = __insertionAdapterOfWarehouseEntity.insertAndReturnId(Warehouse);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<WarehouseEntity>> observeWarehousesByCity(int cityId) {
        // Same query as getWarehousesByCity; here it is bound once and rerun by the LiveData on
        // each change.
        final String _sql = "SELECT * FROM warehouses_table WHERE cityId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // cityId is bound when the LiveData is created, so observing a different city takes a new
        // call and a new LiveData.
        _statement.bindLong(_argIndex, cityId);
        // Reruns call whenever warehouses_table is invalidated while observed; false means no
        // wrapping transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"warehouses_table"}, false, new Callable<List<WarehouseEntity>>() {
            @Override
            public List<WarehouseEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name because SELECT * does not fix the column
                    // order; a missing column throws.
                    final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "transId");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<WarehouseEntity> _result = new ArrayList<WarehouseEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WarehouseEntity _item;
                        _item = new WarehouseEntity();
                        // transId, cityId and warehouseId are read into ints without isNull
                        // checks, matching the write side, which always binds numbers for them.
                        final int _tmpTransId;
                        _tmpTransId = _cursor.getInt(_cursorIndexOfTransId);
                        _item.setTransId(_tmpTransId);
                        final int _tmpCityId;
                        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        _item.setCityId(_tmpCityId);
                        final int _tmpWarehouseId;
                        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
                        _item.setWarehouseId(_tmpWarehouseId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor closes per run; the statement stays for reruns and is
                    // released in finalize below.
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
    public List<WarehouseEntity> getWarehousesByCity(int cityId) {
        // Runs once on the calling thread and returns a plain list; a cityId with no rows gives an
        // empty list.
        final String _sql = "SELECT * FROM warehouses_table WHERE cityId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "transId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final List<WarehouseEntity> _result = new ArrayList<WarehouseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WarehouseEntity _item;
                _item = new WarehouseEntity();
                final int _tmpTransId;
                _tmpTransId = _cursor.getInt(_cursorIndexOfTransId);
                _item.setTransId(_tmpTransId);
                final int _tmpCityId;
                _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                _item.setCityId(_tmpCityId);
                final int _tmpWarehouseId;
                _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
                _item.setWarehouseId(_tmpWarehouseId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here because this query is not rerun.
            _statement.release();
        }
    }
}
