/*
 * Implements InboundSealDao over the Room table Inbound_seal_table. The constructor builds SQL
 * adapters that all share one database: an insert that ignores conflicts, a delete and an update
 * keyed by S_KEY, and a reusable delete-all statement. getAllSeals wraps a SELECT in LiveData that
 * runs again whenever the table is invalidated. insert and deleteAll run inside a transaction
 * through CoroutinesRoom. In every statement, placeholders 1 to 12 follow the order of the
 * InboundSeal constructor parameters.
 */
package app.seal.inbound;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InboundSealDaoImpl implements InboundSealDao {
    /**
     * This one database is shared by every adapter, the invalidation tracker and the transactions
     * below.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<InboundSeal> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<InboundSeal> deleteAdapter;

    /**
     * Binds 13 placeholders: the twelve new column values, then S_KEY again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<InboundSeal> updateAdapter;

    /**
     * Holds one compiled statement that is reused across calls; each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public InboundSealDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<InboundSeal>(__db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of an S_KEY of 0, and for an INTEGER PRIMARY
                // KEY column SQLite then assigns a new key. With OR IGNORE, a row that breaks a
                // constraint is skipped without raising an error.
                return "INSERT OR IGNORE INTO `Inbound_seal_table` (`S_KEY`,`id`,`seal_num_inbound`,`bag_weight`,`origin_city_id`,`dest_city_id`,`origin_city_desc`,`dest_city_desc`,`origin_city`,`dest_city`,`age`,`seal_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InboundSeal entity) {
                statement.bindLong(1, entity.getSKey());
                // A null sealId binds SQL NULL rather than 0, so the read side can tell the two
                // apart.
                if (entity.getSealId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getSealId().longValue());
                }
                statement.bindLong(3, entity.getSealNum());
                statement.bindDouble(4, entity.getBagWeight());
                // The int city ids are widened to long because SQLite only binds integers as long.
                statement.bindLong(5, (long) entity.getOriginCityId());
                statement.bindLong(6, (long) entity.getDestCityId());
                if (entity.getOriginCityDesc() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getOriginCityDesc());
                }
                if (entity.getDestCityDesc() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDestCityDesc());
                }
                if (entity.getOriginCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getOriginCity());
                }
                if (entity.getDestCity() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDestCity());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAge());
                }
                if (entity.getSealStatus() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSealStatus());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<InboundSeal>(__db) {

            @Override
            public String createQuery() {
                // Rows match on the primary key alone; the entity's other fields play no part in
                // the delete.
                return "DELETE FROM `Inbound_seal_table` WHERE `S_KEY` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InboundSeal entity) {
                statement.bindLong(1, entity.getSKey());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InboundSeal>(__db) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and raise an error
                // instead of skipping the row.
                return "UPDATE OR ABORT `Inbound_seal_table` SET `S_KEY` = ?,`id` = ?,`seal_num_inbound` = ?,`bag_weight` = ?,`origin_city_id` = ?,`dest_city_id` = ?,`origin_city_desc` = ?,`dest_city_desc` = ?,`origin_city` = ?,`dest_city` = ?,`age` = ?,`seal_status` = ? WHERE `S_KEY` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InboundSeal entity) {
                statement.bindLong(1, entity.getSKey());
                if (entity.getSealId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getSealId().longValue());
                }
                statement.bindLong(3, entity.getSealNum());
                statement.bindDouble(4, entity.getBagWeight());
                statement.bindLong(5, (long) entity.getOriginCityId());
                statement.bindLong(6, (long) entity.getDestCityId());
                if (entity.getOriginCityDesc() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getOriginCityDesc());
                }
                if (entity.getDestCityDesc() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDestCityDesc());
                }
                if (entity.getOriginCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getOriginCity());
                }
                if (entity.getDestCity() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDestCity());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAge());
                }
                if (entity.getSealStatus() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSealStatus());
                }
                // Index 13 fills the WHERE clause, so the row is found by the entity's current
                // S_KEY.
                statement.bindLong(13, entity.getSKey());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole table.
                return "DELETE FROM Inbound_seal_table";
            }
        };
    }

    /**
     * Every column maps to a long, double, int or String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<InboundSeal>> getAllSeals() {
        // Takes 0 bind arguments. ORDER BY S_KEY DESC lists higher keys first, so keys 7, 3 and 5
        // come out as 7, 5, 3. The same query object is reused every time the LiveData recomputes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Inbound_seal_table`.`S_KEY` AS `S_KEY`, `Inbound_seal_table`.`id` AS `id`, `Inbound_seal_table`.`seal_num_inbound` AS `seal_num_inbound`, `Inbound_seal_table`.`bag_weight` AS `bag_weight`, `Inbound_seal_table`.`origin_city_id` AS `origin_city_id`, `Inbound_seal_table`.`dest_city_id` AS `dest_city_id`, `Inbound_seal_table`.`origin_city_desc` AS `origin_city_desc`, `Inbound_seal_table`.`dest_city_desc` AS `dest_city_desc`, `Inbound_seal_table`.`origin_city` AS `origin_city`, `Inbound_seal_table`.`dest_city` AS `dest_city`, `Inbound_seal_table`.`age` AS `age`, `Inbound_seal_table`.`seal_status` AS `seal_status` FROM Inbound_seal_table ORDER BY S_KEY  DESC", 0);
        // false means the query runs outside a transaction. Listing Inbound_seal_table makes the
        // LiveData requery after insert and deleteAll change that table.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Inbound_seal_table"}, false, new Callable<List<InboundSeal>>() {

            @Override
            public List<InboundSeal> call() {
                // Passing false makes the query return a cursor that is read directly rather than
                // copied first.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                List<InboundSeal> seals;
                try {
                    // Columns come in the order of the SELECT list
                    int _cursorIndexOfSKey = 0;
                    int _cursorIndexOfSealId = 1;
                    int _cursorIndexOfSealNum = 2;
                    int _cursorIndexOfBagWeight = 3;
                    int _cursorIndexOfOriginCityId = 4;
                    int _cursorIndexOfDestCityId = 5;
                    int _cursorIndexOfOriginCityDesc = 6;
                    int _cursorIndexOfDestCityDesc = 7;
                    int _cursorIndexOfOriginCity = 8;
                    int _cursorIndexOfDestCity = 9;
                    int _cursorIndexOfAge = 10;
                    int _cursorIndexOfSealStatus = 11;
                    // The list is sized from the row count so it does not grow while rows are
                    // added.
                    ArrayList<InboundSeal> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        long _tmpSKey = _cursor.getLong(_cursorIndexOfSKey);
                        // The isNull check must come first because getLong returns 0 for NULL; a
                        // null id stays null instead of turning into 0.
                        Long _tmpSealId = _cursor.isNull(_cursorIndexOfSealId) ? null : _cursor.getLong(_cursorIndexOfSealId);
                        long _tmpSealNum = _cursor.getLong(_cursorIndexOfSealNum);
                        double _tmpBagWeight = _cursor.getDouble(_cursorIndexOfBagWeight);
                        int _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
                        int _tmpDestCityId = _cursor.getInt(_cursorIndexOfDestCityId);
                        String _tmpOriginCityDesc = _cursor.isNull(_cursorIndexOfOriginCityDesc) ? null : _cursor.getString(_cursorIndexOfOriginCityDesc);
                        String _tmpDestCityDesc = _cursor.isNull(_cursorIndexOfDestCityDesc) ? null : _cursor.getString(_cursorIndexOfDestCityDesc);
                        String _tmpOriginCity = _cursor.isNull(_cursorIndexOfOriginCity) ? null : _cursor.getString(_cursorIndexOfOriginCity);
                        String _tmpDestCity = _cursor.isNull(_cursorIndexOfDestCity) ? null : _cursor.getString(_cursorIndexOfDestCity);
                        String _tmpAge = _cursor.isNull(_cursorIndexOfAge) ? null : _cursor.getString(_cursorIndexOfAge);
                        String _tmpSealStatus = _cursor.isNull(_cursorIndexOfSealStatus) ? null : _cursor.getString(_cursorIndexOfSealStatus);
                        // The constructor throws if a string column held NULL, and the finally
                        // block still closes the cursor.
                        _result.add(new InboundSeal(_tmpSKey, _tmpSealId, _tmpSealNum, _tmpBagWeight, _tmpOriginCityId, _tmpDestCityId, _tmpOriginCityDesc, _tmpDestCityDesc, _tmpOriginCity, _tmpDestCity, _tmpAge, _tmpSealStatus));
                    }

                    seals = _result;
                } finally {
                    // Closing in finally releases the cursor even when building a row throws.
                    _cursor.close();
                }

                return seals;
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to RoomSQLiteQuery only when this Callable is
                // finalized, because every refresh of the LiveData reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public Object insert(final InboundSeal seal, Continuation<? super Unit> $completion) {
        // true runs the Callable as a transaction on Room's transaction executor. The call returns
        // either the suspension marker or Unit for the caller.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                database.beginTransaction();

                Unit result;
                try {
                    insertionAdapter.insert(seal);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // endTransaction runs without that mark and rolls back.
                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

                return result;
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                // The statement is acquired before the transaction starts and released in the
                // finally block, so it returns to the shared slot even if the delete fails.
                SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();

                Unit result;
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }

                return result;
            }
        }, $completion);
    }
}
