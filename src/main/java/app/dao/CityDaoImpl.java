/*
 * Carries out CityDao against a RoomDatabase: adapters bind TrackingRecord fields to the seven
 * cities_table columns for writes, and each reader maps cursor rows back into TrackingRecord
 * objects. Writes run inside a transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction, so an exception rolls the write back. Blocking lookups acquire a
 * pooled RoomSQLiteQuery, read it, and then close the cursor and release the query in finally. The
 * two LiveData readers give a Callable to the invalidation tracker, which reruns it whenever
 * cities_table is invalidated while observed, and they keep their query until the Callable is
 * finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.consignment.TrackingRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDaoImpl implements CityDao {
    // Database on which every statement, query and transaction of this DAO runs.
    private final RoomDatabase __db;
    // INSERT OR REPLACE adapter shared by insert and insertAll; its compiled statement is reused
    // across calls.
    private final EntityInsertionAdapter<TrackingRecord> __insertionAdapterOfTrackingRecord;
    private final EntityDeletionOrUpdateAdapter<TrackingRecord> __deletionAdapterOfTrackingRecord;
    // UPDATE OR ABORT adapter used by update, which matches the row by cityId.
    private final EntityDeletionOrUpdateAdapter<TrackingRecord> __updateAdapterOfTrackingRecord;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Builds the adapters and the shared DELETE statement once per DAO; each one stores its SQL
    // and compiles it lazily when first acquired.
    public CityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackingRecord = new EntityInsertionAdapter<TrackingRecord>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is the binding order in bind: 1 cityId, 2 cityName, 3
                // cityShortName, 4 other, 5 status, 6 appCity, 7 transitCity. A new column needs
                // both lists changed together.
                return "INSERT OR REPLACE INTO `cities_table` (`cityId`,`cityName`,`cityShortName`,`other`,`status`,`appCity`,`transitCity`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, TrackingRecord value) {
                // cityId always gets the record's id, so an id of 0 is stored as 0 rather than
                // being left for SQLite to assign.
                stmt.bindLong(1, value.getId());
                // getDescription fills cityName and getTitle fills cityShortName; a null goes
                // through bindNull because bindString does not accept null.
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getOther() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOther());
                }
                // status is a nullable Integer and bindLong takes a primitive, so null must take
                // the bindNull branch or unboxing would throw NullPointerException.
                if (value.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getStatus());
                }
                final int _tmp;
                // Booleans are stored as 0 or 1: isEnabled true binds 1 into appCity, and
                // isVisible false binds 0 into transitCity.
                _tmp = value.isEnabled() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isVisible() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
            }
        };
        // Deletes by cityId and binds only the id.
        this.__deletionAdapterOfTrackingRecord = new EntityDeletionOrUpdateAdapter<TrackingRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cities_table` WHERE `cityId` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, TrackingRecord value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTrackingRecord = new EntityDeletionOrUpdateAdapter<TrackingRecord>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 carry the new values and 8 selects the row; a record whose
                // id matches no row changes nothing.
                return "UPDATE OR ABORT `cities_table` SET `cityId` = ?,`cityName` = ?,`cityShortName` = ?,`other` = ?,`status` = ?,`appCity` = ?,`transitCity` = ? WHERE `cityId` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, TrackingRecord value) {
                stmt.bindLong(1, value.getId());
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getOther() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOther());
                }
                // Same null routing as the insert binding; each bind body must stay in step with
                // its own column list.
                if (value.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getStatus());
                }
                final int _tmp;
                _tmp = value.isEnabled() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isVisible() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // The same id fills both SET cityId and WHERE cityId, so update never moves a row
                // to another key.
                stmt.bindLong(8, value.getId());
            }
        };
        // Empties cities_table, since the statement has no WHERE clause.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cities_table";
                return _query;
            }
        };
    }

    // No type converters are needed, because every column maps straight to a String, int, Integer
    // or boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<TrackingRecord>> getAllCities() {
        // Columns are aliased in a fixed order, so call() reads them by position: 0 cityId, 1
        // cityName, 2 cityShortName, 3 other, 4 status, 5 appCity, 6 transitCity.
        final String _sql = "SELECT `cities_table`.`cityId` AS `cityId`, `cities_table`.`cityName` AS `cityName`, `cities_table`.`cityShortName` AS `cityShortName`, `cities_table`.`other` AS `other`, `cities_table`.`status` AS `status`, `cities_table`.`appCity` AS `appCity`, `cities_table`.`transitCity` AS `transitCity` FROM cities_table ORDER BY cityId ASC";
        // Zero arguments: the query binds nothing and is acquired once for the whole life of the
        // LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable runs on Room's query executor when the LiveData becomes active and again
        // after each invalidation of cities_table; false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"cities_table"}, false, new Callable<List<TrackingRecord>>() {
            @Override
            public List<TrackingRecord> call() throws Exception {
                // With false and null, the cursor is used directly without being copied, and no
                // cancellation signal is given.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized to the row count; an empty table yields an empty list, never null.
                    final List<TrackingRecord> _result = new ArrayList<TrackingRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpCityName;
                        // Index 1 (cityName) becomes the constructor's first argument and index 2
                        // (cityShortName) its second, held here as _tmpDescription.
                        if (_cursor.isNull(1)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(1);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(2)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(2);
                        }
                        final boolean _tmpIsEnabled;
                        final int _tmp;
                        _tmp = _cursor.getInt(5);
                        // Any nonzero value reads as true: 1 or 2 in appCity gives true, and 0
                        // gives false.
                        _tmpIsEnabled = _tmp != 0;
                        final boolean _tmpIsVisible;
                        final int _tmp_1;
                        // Index 6, transitCity, gives isVisible under the same nonzero rule.
                        _tmp_1 = _cursor.getInt(6);
                        _tmpIsVisible = _tmp_1 != 0;
                        // The constructor takes only these four values; id, other and status are
                        // set afterwards through setters.
                        final TrackingRecord _item = new TrackingRecord(_tmpCityName,_tmpDescription,_tmpIsEnabled,_tmpIsVisible);
                        final int _tmpId;
                        // setId must follow construction because the constructor receives no id.
                        _tmpId = _cursor.getInt(0);
                        _item.setId(_tmpId);
                        final String _tmpOther;
                        if (_cursor.isNull(3)) {
                            _tmpOther = null;
                        } else {
                            _tmpOther = _cursor.getString(3);
                        }
                        _item.setOther(_tmpOther);
                        final Integer _tmpStatus;
                        if (_cursor.isNull(4)) {
                            _tmpStatus = null;
                        } else {
                            // isNull is checked first so that a stored NULL stays null instead of
                            // arriving as a number.
                            _tmpStatus = _cursor.getInt(4);
                        }
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor closes here; _statement is kept because each rerun of call()
                    // queries it again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is given back only when this Callable is finalized, once the
                // LiveData and its Callable are no longer reachable.
                _statement.release();
            }
        });
    }

    @Override
    public TrackingRecord findByTransitCity(boolean transit) {
        final String _sql = "SELECT * FROM cities_table WHERE transitCity = ? ";
        // acquire takes the argument count, 1, so the pooled query has room for its single
        // binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = transit ? 1 : 0;
        // For example, transit false binds 0, which matches only rows whose transitCity is exactly
        // 0.
        _statement.bindLong(_argIndex, _tmp);
        // Room check that throws when this is called while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        // Room rejects this blocking query on the main thread unless the database was built to
        // allow main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * leaves column order to the schema, so indices are looked up by name; a
            // missing column throws IllegalArgumentException.
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCityShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityShortName");
            final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAppCity = CursorUtil.getColumnIndexOrThrow(_cursor, "appCity");
            final int _cursorIndexOfTransitCity = CursorUtil.getColumnIndexOrThrow(_cursor, "transitCity");
            final TrackingRecord _result;
            // An empty result leaves moveToFirst false, so the method returns null; extra rows are
            // never read.
            if(_cursor.moveToFirst()) {
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfCityShortName)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfCityShortName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAppCity);
                _tmpIsEnabled = _tmp_1 != 0;
                final boolean _tmpIsVisible;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTransitCity);
                _tmpIsVisible = _tmp_2 != 0;
                _result = new TrackingRecord(_tmpCityName,_tmpDescription,_tmpIsEnabled,_tmpIsVisible);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfCityId);
                _result.setId(_tmpId);
                final String _tmpOther;
                if (_cursor.isNull(_cursorIndexOfOther)) {
                    _tmpOther = null;
                } else {
                    _tmpOther = _cursor.getString(_cursorIndexOfOther);
                }
                _result.setOther(_tmpOther);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
            }else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both freed in finally, so a throw while mapping
            // leaks neither.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(TrackingRecord record) {
        __db.assertNotSuspendingTransaction();
        // beginTransaction sits before try, so the finally block's endTransaction runs only for a
        // transaction that actually began.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfTrackingRecord.insertAndReturnId(record);
            // This must come before endTransaction; if insertAndReturnId throws, it is skipped and
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TrackingRecord findById(int id) {
        final String _sql = "SELECT * FROM cities_table WHERE cityId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int  _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCityShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityShortName");
            final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAppCity = CursorUtil.getColumnIndexOrThrow(_cursor, "appCity");
            final int _cursorIndexOfTransitCity = CursorUtil.getColumnIndexOrThrow(_cursor, "transitCity");
            final TrackingRecord _result;
            if(_cursor.moveToFirst()) {
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfCityShortName)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfCityShortName);
                }
                final boolean _tmpIsEnabled;
                final int  _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAppCity);
                _tmpIsEnabled = _tmp_2 != 0;
                final boolean _tmpIsVisible;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfTransitCity);
                _tmpIsVisible = _tmp_3 != 0;
                _result = new TrackingRecord(_tmpCityName,_tmpDescription,_tmpIsEnabled,_tmpIsVisible);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfCityId);
                _result.setId(_tmpId);
                final String _tmpOther;
                if (_cursor.isNull(_cursorIndexOfOther)) {
                    _tmpOther = null;
                } else {
                    _tmpOther = _cursor.getString(_cursorIndexOfOther);
                }
                _result.setOther(_tmpOther);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
            }else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(TrackingRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the record and runs the UPDATE; its affected-row count is dropped here,
            // so a missing row is not reported.
            __updateAdapterOfTrackingRecord.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<TrackingRecord>> observeOtherCities(int cityId) {
        // Returns every row whose cityId differs from the bound one, in no fixed order, since the
        // query has no ORDER BY.
        final String _sql = "SELECT * FROM cities_table WHERE cityId <> ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // cityId is bound once here and every rerun uses the same value, so watching a different
        // city needs a new LiveData.
        _statement.bindLong(_argIndex, cityId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"cities_table"}, false, new Callable<List<TrackingRecord>>() {
            @Override
            public List<TrackingRecord> call() throws Exception {
                // Queries the same _statement on every rerun, already holding cityId.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name on every run, since SELECT * fixes no
                    // order.
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityShortName");
                    final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAppCity = CursorUtil.getColumnIndexOrThrow(_cursor, "appCity");
                    final int _cursorIndexOfTransitCity = CursorUtil.getColumnIndexOrThrow(_cursor, "transitCity");
                    // Sized to the row count; if the table holds only the row whose cityId
                    // matches, the list is empty.
                    final List<TrackingRecord> _result = new ArrayList<TrackingRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfCityShortName)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfCityShortName);
                        }
                        final boolean _tmpIsEnabled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAppCity);
                        _tmpIsEnabled = _tmp_3 != 0;
                        final boolean _tmpIsVisible;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfTransitCity);
                        _tmpIsVisible = _tmp_4 != 0;
                        final TrackingRecord _item = new TrackingRecord(_tmpCityName,_tmpDescription,_tmpIsEnabled,_tmpIsVisible);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfCityId);
                        _item.setId(_tmpId);
                        final String _tmpOther;
                        if (_cursor.isNull(_cursorIndexOfOther)) {
                            _tmpOther = null;
                        } else {
                            _tmpOther = _cursor.getString(_cursorIndexOfOther);
                        }
                        _item.setOther(_tmpOther);
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor closes; the query is released in finalize, as in
                    // getAllCities.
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
    public TrackingRecord findByAppCity(boolean app) {
        final String _sql = "SELECT * FROM cities_table WHERE appCity = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp_5;
        _tmp_5 = app ? 1 : 0;
        // For example, app true binds 1 and matches rows stored with appCity 1; a stored 2 reads
        // as true when mapped but does not match here.
        _statement.bindLong(_argIndex, _tmp_5);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCityShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityShortName");
            final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAppCity = CursorUtil.getColumnIndexOrThrow(_cursor, "appCity");
            final int _cursorIndexOfTransitCity = CursorUtil.getColumnIndexOrThrow(_cursor, "transitCity");
            final TrackingRecord _result;
            if(_cursor.moveToFirst()) {
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfCityShortName)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfCityShortName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfAppCity);
                _tmpIsEnabled = _tmp_6 != 0;
                final boolean _tmpIsVisible;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfTransitCity);
                _tmpIsVisible = _tmp_7 != 0;
                _result = new TrackingRecord(_tmpCityName,_tmpDescription,_tmpIsEnabled,_tmpIsVisible);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfCityId);
                _result.setId(_tmpId);
                final String _tmpOther;
                if (_cursor.isNull(_cursorIndexOfOther)) {
                    _tmpOther = null;
                } else {
                    _tmpOther = _cursor.getString(_cursorIndexOfOther);
                }
                _result.setOther(_tmpOther);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
            }else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackingRecord> getAllCitiesNow() {
        final String _sql = "SELECT `cities_table`.`cityId` AS `cityId`, `cities_table`.`cityName` AS `cityName`, `cities_table`.`cityShortName` AS `cityShortName`, `cities_table`.`other` AS `other`, `cities_table`.`status` AS `status`, `cities_table`.`appCity` AS `appCity`, `cities_table`.`transitCity` AS `transitCity` FROM cities_table ORDER BY cityId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are fixed by the aliases in _sql, so no name lookup is needed; reordering
            // the SELECT list means changing these values too.
            final int _cursorIndexOfCityId = 0;
            final int _cursorIndexOfCityName = 1;
            final int _cursorIndexOfCityShortName = 2;
            final int _cursorIndexOfOther = 3;
            final int _cursorIndexOfStatus = 4;
            final int _cursorIndexOfAppCity = 5;
            final int _cursorIndexOfTransitCity = 6;
            // Rows arrive by ascending cityId; an empty table gives an empty list.
            final List<TrackingRecord> _result = new ArrayList<TrackingRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                final String  _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfCityShortName)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfCityShortName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfAppCity);
                _tmpIsEnabled = _tmp_8 != 0;
                final boolean _tmpIsVisible;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfTransitCity);
                _tmpIsVisible = _tmp_9 != 0;
                final TrackingRecord _item = new TrackingRecord(_tmpCityName,_tmpDescription,_tmpIsEnabled,_tmpIsVisible);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfCityId);
                _item.setId(_tmpId);
                final String _tmpOther;
                if (_cursor.isNull(_cursorIndexOfOther)) {
                    _tmpOther = null;
                } else {
                    _tmpOther = _cursor.getString(_cursorIndexOfOther);
                }
                _item.setOther(_tmpOther);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to the pool here because, unlike in getAllCities, nothing reuses
            // it after return.
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<TrackingRecord> records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each record uses INSERT OR REPLACE, so a later record that clashes with an earlier
            // one in the same list replaces it.
            __insertionAdapterOfTrackingRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
