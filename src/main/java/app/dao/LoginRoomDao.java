/*
 * Stores and reads UserSession rows in the SQLite table login_table through a Room database passed
 * to the constructor. The constructor prepares each SQL statement up front: an insert-or-replace
 * adapter, delete and update adapters keyed on the Token column, and a statement that empties the
 * table. insert writes one session inside its own transaction and returns the new row id.
 * getAllRegions returns a LiveData that reruns a full-table SELECT whenever Room reports
 * login_table as changed. Writes bind entity fields to columns by position and reads map cursor
 * columns back through setters, so the two orders must stay aligned.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.consignment.UserSession;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoginRoomDao implements RegionDao {
    /**
     * Shared by every adapter and query below; the transactions and invalidation tracking for
     * login_table all go through this one database.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once from createQuery and reused for each insert; bind fills its nine placeholders
     * per entity.
     */
    private final EntityInsertionAdapter<UserSession> __insertionAdapterOfUserSession;

    /**
     * Removes the row whose Token equals the entity's Token; the entity's other fields play no
     * part in matching.
     */
    private final EntityDeletionOrUpdateAdapter<UserSession> __deletionAdapterOfUserSession;

    /**
     * Rewrites all nine columns of the row found by the entity's Token.
     */
    private final EntityDeletionOrUpdateAdapter<UserSession> __updateAdapterOfUserSession;

    /**
     * Statement with no parameters that deletes every row in login_table.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public LoginRoomDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserSession = new EntityInsertionAdapter<UserSession>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing one on a unique or primary
                // key deletes the old row and writes the new one in its place, so saving the same
                // session twice overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `login_table` (`Token`,`UserId`,`UserName`,`Name`,`UserType`,`Expires`,`Phone`,`DestWarehouseID`,`DestWarehouse`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserSession value) {
                // Each nullable getter is checked first because bindString and bindLong need a
                // value; a null becomes SQL NULL at the same position. Positions 1 to 9 follow the
                // column list in createQuery, so reordering the columns there means reordering the
                // binds here.
                if (value.getToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getToken());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getUserId());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserName());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getUType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getUType());
                }
                if (value.getExpires() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getExpires());
                }
                // The value from getExtra is written to the Phone column at position 7, and
                // getAllRegions reads that column back through setExtra.
                if (value.getExtra() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getExtra());
                }
                // Bound with no null check, so this column always receives a number from the
                // entity.
                statement.bindLong(8, value.getDestWarehouseId());
                if (value.getDestWarehouse() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDestWarehouse());
                }
            }
        };
        this.__deletionAdapterOfUserSession = new EntityDeletionOrUpdateAdapter<UserSession>(__db) {
            @Override
            public String createQuery() {
                // Only Token is matched; a session with a null Token binds NULL, and since NULL =
                // NULL is not true in SQL, such a delete removes no row.
                return "DELETE FROM `login_table` WHERE `Token` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserSession value) {
                if (value.getToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getToken());
                }
            }
        };
        this.__updateAdapterOfUserSession = new EntityDeletionOrUpdateAdapter<UserSession>(__db) {
            @Override
            public String createQuery() {
                // The tenth placeholder repeats the Token for the WHERE clause, so the row is
                // found by the entity's current Token and its Token column is set to that same
                // value; e.g. an entity with Token T and a new Name changes only the row whose
                // Token is T. OR ABORT stops the statement and undoes its changes on a constraint
                // violation.
                return "UPDATE OR ABORT `login_table` SET `Token` = ?,`UserId` = ?,`UserName` = ?,`Name` = ?,`UserType` = ?,`Expires` = ?,`Phone` = ?,`DestWarehouseID` = ?,`DestWarehouse` = ? WHERE `Token` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserSession value) {
                if (value.getToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getToken());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getUserId());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserName());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getUType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getUType());
                }
                if (value.getExpires() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getExpires());
                }
                if (value.getExtra() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getExtra());
                }
                statement.bindLong(8, value.getDestWarehouseId());
                if (value.getDestWarehouse() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDestWarehouse());
                }
                if (value.getToken() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getToken());
                }
            }
        };
        // Held as a SharedSQLiteStatement so the DELETE is compiled once and reused each time it
        // is acquired.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM login_table";
            }
        };
    }

    /**
     * Empty because each column here is bound as a string or a long, so no custom type converter
     * is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final UserSession Region) {
        // Fails fast when called from within a suspending transaction, where this blocking write
        // may not run.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row; under OR REPLACE this is the id of the
            // replacing row.
            final long _result = __insertionAdapterOfUserSession.insertAndReturnId(Region);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserSession>> getAllRegions() {
        final String _sql = "SELECT `login_table`.`Token` AS `Token`, `login_table`.`UserId` AS `UserId`, `login_table`.`UserName` AS `UserName`, `login_table`.`Name` AS `Name`, `login_table`.`UserType` AS `UserType`, `login_table`.`Expires` AS `Expires`, `login_table`.`Phone` AS `Phone`, `login_table`.`DestWarehouseID` AS `DestWarehouseID`, `login_table`.`DestWarehouse` AS `DestWarehouse` FROM login_table";
        // Zero bound arguments, because the query reads the whole table with no filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells the invalidation tracker which writes should rerun call, and
        // false means the query is not wrapped in a transaction. While the LiveData has observers,
        // any write to login_table, including insert above, pushes a fresh list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"login_table"}, false, new Callable<List<UserSession>>() {
            @Override
            public List<UserSession> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns come in the order of the SELECT list above
                    final int _cursorIndexOfToken = 0;
                    final int _cursorIndexOfUserId = 1;
                    final int _cursorIndexOfUserName = 2;
                    final int _cursorIndexOfName = 3;
                    final int _cursorIndexOfUType = 4;
                    final int _cursorIndexOfExpires = 5;
                    final int _cursorIndexOfExtra = 6;
                    final int _cursorIndexOfDestWarehouseId = 7;
                    final int _cursorIndexOfDestWarehouse = 8;
                    // Sized to the row count so the list does not grow while rows are added; an
                    // empty table yields an empty list, not null.
                    final List<UserSession> _result = new ArrayList<UserSession>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserSession _item;
                        // UserSession is built empty and filled through setters one column at a
                        // time; each nullable column is checked with isNull first so that SQL NULL
                        // arrives as a Java null.
                        _item = new UserSession();
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        _item.setToken(_tmpToken);
                        final Integer _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        _item.setUserName(_tmpUserName);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final Integer _tmpUType;
                        if (_cursor.isNull(_cursorIndexOfUType)) {
                            _tmpUType = null;
                        } else {
                            _tmpUType = _cursor.getInt(_cursorIndexOfUType);
                        }
                        _item.setUType(_tmpUType);
                        final Integer _tmpExpires;
                        if (_cursor.isNull(_cursorIndexOfExpires)) {
                            _tmpExpires = null;
                        } else {
                            _tmpExpires = _cursor.getInt(_cursorIndexOfExpires);
                        }
                        _item.setExpires(_tmpExpires);
                        final String _tmpExtra;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                            _tmpExtra = null;
                        } else {
                            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        }
                        _item.setExtra(_tmpExtra);
                        // Read without an isNull check, matching the write side, which always
                        // binds a number for this column.
                        _item.setDestWarehouseId(_cursor.getInt(_cursorIndexOfDestWarehouseId));
                        final String _tmpDestWarehouse;
                        if (_cursor.isNull(_cursorIndexOfDestWarehouse)) {
                            _tmpDestWarehouse = null;
                        } else {
                            _tmpDestWarehouse = _cursor.getString(_cursorIndexOfDestWarehouse);
                        }
                        _item.setDestWarehouse(_tmpDestWarehouse);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired so later
                    // reruns can query again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when this callable is garbage-collected,
                // because the LiveData may rerun it for as long as it lives.
                _statement.release();
            }
        });
    }
}
