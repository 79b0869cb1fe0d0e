/*
 * Supplies Room's concrete Seal database. createOpenHelper wraps a schema-version-1 delegate in a
 * RoomOpenHelper and hands it to the configured SQLite helper factory, and Room calls the
 * delegate's hooks as the file is created, opened, migrated or found to differ from the expected
 * schema. Once the file is open, onOpen records the connection and starts the invalidation
 * tracker, which watches only seal_table. getSealDao lazily builds a single SealDaoImpl over this
 * database, and clearAllTables empties seal_table inside a transaction.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import seal.SealDao;
import seal.SealDaoImpl;

public final class SealDatabase_Impl extends SealDatabase {
    /**
     * Cached DAO, volatile so that the unlocked read in getSealDao sees an instance that another
     * thread has fully published.
     */
    private volatile SealDao _sealDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version, and the first hash passed alongside
        // it is checked against the identity hash that the create step stores in
        // room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `seal_table` (`S_KEY` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `seal_num` INTEGER, `bag_weight` REAL, `origin_city` TEXT, `dest_city` TEXT, `age` TEXT, `seal_status` TEXT)");
                // Storing a second row with a seal_num already present violates this unique index,
                // so seal numbers act as a key beside the S_KEY counter, though SQLite still
                // allows several rows whose seal_num is NULL.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_seal_table_seal_num` ON `seal_table` (`seal_num`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key 42 with INSERT OR REPLACE keeps exactly one identity row,
                // overwriting it rather than adding another each time tables are created.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '719d586ea1eb6c2487ab0152df7d0360')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table is dropped before the callbacks run, so each destructive-migration
                // handler sees a database that has already lost seal_table.
                _db.execSQL("DROP TABLE IF EXISTS `seal_table`");
                if (SealDatabase_Impl.this.mCallbacks != null) {
                    int _size = SealDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SealDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (SealDatabase_Impl.this.mCallbacks != null) {
                    int _size = SealDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SealDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialised and before user
                // callbacks run, so both can already use it.
                SealDatabase_Impl.this.mDatabase = _db;
                SealDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SealDatabase_Impl.this.mCallbacks != null) {
                    int _size = SealDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SealDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema with the one found on disk
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, declared type, not-null flag and primary-key position;
                // only S_KEY is not null and sits at key position 1, while the other seven columns
                // are nullable and outside the key, matching the CREATE TABLE statement.
                HashMap<String, TableInfo.Column> _columnsSealTable = new HashMap<>(8);
                _columnsSealTable.put("S_KEY", new TableInfo.Column("S_KEY", "INTEGER", true, 1, null, 1));
                _columnsSealTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsSealTable.put("seal_num", new TableInfo.Column("seal_num", "INTEGER", false, 0, null, 1));
                _columnsSealTable.put("bag_weight", new TableInfo.Column("bag_weight", "REAL", false, 0, null, 1));
                _columnsSealTable.put("origin_city", new TableInfo.Column("origin_city", "TEXT", false, 0, null, 1));
                _columnsSealTable.put("dest_city", new TableInfo.Column("dest_city", "TEXT", false, 0, null, 1));
                _columnsSealTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
                _columnsSealTable.put("seal_status", new TableInfo.Column("seal_status", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSealTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSealTable = new HashSet<>(1);
                // The expected index must be unique on seal_num in ascending order, exactly as the
                // create step builds it.
                _indicesSealTable.add(new TableInfo.Index("index_seal_table_seal_num", true, Arrays.asList("seal_num"), Arrays.asList("ASC")));
                TableInfo _infoSealTable = new TableInfo("seal_table", _columnsSealTable, _foreignKeysSealTable, _indicesSealTable);
                TableInfo _existingSealTable = TableInfo.read(_db, "seal_table");
                // TableInfo equality covers columns, foreign keys and indices, so a changed type,
                // a missing column or a dropped index all fail here, with both the expected and
                // the found layouts placed in the message.
                if (!_infoSealTable.equals(_existingSealTable))
                    return new RoomOpenHelper.ValidationResult(false, "seal_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.SealDataClass).\n Expected:\n" + _infoSealTable + "\n Found:\n" + _existingSealTable);
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "719d586ea1eb6c2487ab0152df7d0360", "226796798c5324be0e472ed0c2c8d20b");
        // The file name comes from the configuration, which getDatabase sets to "my_room".
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback((SupportSQLiteOpenHelper.Callback) _openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "seal_table");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SealDao.class, SealDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are defined, so both this set and the list
        // below are empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public SealDao getSealDao() {
        if (this._sealDao != null) return this._sealDao;
        synchronized (this) {
            // The null check is repeated under the lock so that a single SealDaoImpl is built even
            // when several threads arrive together.
            if (this._sealDao == null) this._sealDao = (SealDao)new SealDaoImpl(this);
            return this._sealDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted while the table and its index remain; because S_KEY is AUTOINCREMENT,
        // SQLite keeps its highest used value, so new rows keep numbering after the deleted ones.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `seal_table`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in finally commits only when setTransactionSuccessful was reached; if the
            // DELETE throws, the transaction rolls back and seal_table is left as it was.
            super.endTransaction();
        }
    }
}
