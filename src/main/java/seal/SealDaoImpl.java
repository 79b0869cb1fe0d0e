/*
 * Stores and reads scanned seals in seal_table. An insertion adapter binds each ScannedSeal to a
 * prepared INSERT OR REPLACE, a shared DELETE removes seals by seal number, and getAllSeals
 * returns LiveData that Room's invalidation tracker refreshes. Each write call runs in its own
 * transaction, so a batch insert or delete commits whole or not at all.
 */
package seal;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scanned.ScannedSeal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation over seal_table. The column order of the INSERT must match the bind indexes.
 */
public final class SealDaoImpl implements SealDao {
    /**
     * Its transactions wrap both writes, and its invalidation tracker drives getAllSeals.
     */
    private final RoomDatabase __db;

    /**
     * insert with a list reuses one compiled statement, binding and executing it once per seal.
     */
    private final EntityInsertionAdapter<ScannedSeal> __insertionAdapterOfScannedSeal;

    /**
     * One compiled DELETE, shared through acquire and release and rebound for each seal.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySealNumber;

    public SealDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScannedSeal = new EntityInsertionAdapter<ScannedSeal>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite generate S_KEY for a new seal. OR REPLACE swaps out the
                // row holding the same seal_num (unique index).
                return "INSERT OR REPLACE INTO `seal_table` (`S_KEY`,`id`,`seal_num`,`bag_weight`,`origin_city`,`dest_city`,`age`,`seal_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScannedSeal value) {
                // Bound without a null check, unlike the columns after it; a non-zero key is
                // written as given, so a seal read back from getAllSeals and inserted again keeps
                // its S_KEY.
                statement.bindLong(1, value.getSKey());
                // Each nullable field becomes NULL when absent and is otherwise bound by its type;
                // index n must stay the n-th column named in the INSERT.
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getId());
                }
                if (value.getSealNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getSealNumber());
                }
                if (value.getBagWeight() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, value.getBagWeight());
                }
                if (value.getOriginCity() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getOriginCity());
                }
                if (value.getDestCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDestCity());
                }
                if (value.getAge() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAge());
                }
                if (value.getSealStatus() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSealStatus());
                }
            }
        };
        // seal_num, not S_KEY, picks the rows, so any stored row with that seal number goes,
        // whatever its key.
        this.__preparedStmtOfDeleteBySealNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM seal_table WHERE seal_num = ?";
            }
        };
    }

    /**
     * No type converters are needed, since each column binds as a long, double or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<ScannedSeal> seals) {
        // Refuses to run from within a suspending Room transaction's coroutine context.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
            // the rows before it; for example, a failure on the third of five seals leaves
            // seal_table as it was.
            __insertionAdapterOfScannedSeal.insert(seals);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<ScannedSeal> seals) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list runs no DELETE but still opens and commits an empty transaction.
            for (ScannedSeal seal : seals) {
                // Acquired for each seal and released in finally, so the shared statement goes
                // back even when a bind or delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySealNumber.acquire();
                try {
                    _stmt.bindLong(1, seal.getSealNumber());
                    _stmt.executeUpdateDelete();
                } finally {
                    __preparedStmtOfDeleteBySealNumber.release(_stmt);
                }
            }
            // Reached only when every delete ran; otherwise endTransaction undoes all deletes of
            // this call.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Newest seal first; the query reruns whenever seal_table changes.
     */
    @Override
    public LiveData<List<ScannedSeal>> getAllSeals() {
        // Takes no bind arguments; the query object lives as long as the LiveData and is released
        // in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM seal_table ORDER BY S_KEY DESC", 0);
        // Observes only seal_table; false runs the query outside a transaction. While the LiveData
        // is active, each change to seal_table reruns call and posts the new list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"seal_table"}, false, new Callable<List<ScannedSeal>>() {
            @Override
            public List<ScannedSeal> call() {
                // No cancellation signal and no in-memory copy of the cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the SELECT * order does not matter; a missing
                    // column throws IllegalArgumentException.
                    final int _cursorIndexOfSKey = CursorUtil.getColumnIndexOrThrow(_cursor, "S_KEY");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSealNum = CursorUtil.getColumnIndexOrThrow(_cursor, "seal_num");
                    final int _cursorIndexOfBagWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bag_weight");
                    final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_city");
                    final int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_city");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfSealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "seal_status");
                    // Sized to the row count; an empty table gives an empty list, not null.
                    final List<ScannedSeal> _result = new ArrayList<ScannedSeal>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Numeric columns pass through isNull so NULL becomes null rather than 0;
                        // getString already returns null for NULL text.
                        _result.add(new ScannedSeal(_cursor.getLong(_cursorIndexOfSKey),
                                _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                                _cursor.isNull(_cursorIndexOfSealNum) ? null : _cursor.getLong(_cursorIndexOfSealNum),
                                _cursor.isNull(_cursorIndexOfBagWeight) ? null : _cursor.getDouble(_cursorIndexOfBagWeight),
                                _cursor.getString(_cursorIndexOfOriginCity),
                                _cursor.getString(_cursorIndexOfDestCity),
                                _cursor.getString(_cursorIndexOfAge),
                                _cursor.getString(_cursorIndexOfSealStatus)));
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query object to Room's pool once the callable is garbage-collected.
                _statement.release();
            }
        });
    }
}
