/*
 * Supplies Room's concrete transit-to-hub database. createOpenHelper wraps a schema-version-1
 * delegate in a RoomOpenHelper and passes it to the configured SQLite helper factory; Room drives
 * the delegate to create, drop, validate and open transit_hub_table. After opening, onOpen keeps
 * the connection and starts invalidation tracking on that single table so observers hear of
 * writes. getTransitDao lazily creates one TransitDaoImpl bound to this database, and
 * clearAllTables deletes every row of transit_hub_table in a transaction.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub;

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

import transit.TransitDao;
import transit.TransitDaoImpl;

public final class TransitToHubDatabase_Impl extends TransitToHubDatabase {
    /**
     * Cached DAO; volatile so the lock-free read in getTransitDao never sees a partly published
     * instance.
     */
    private volatile TransitDao _transitDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version, and the first hash given with the delegate is checked
        // against the value that the create step stores in room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Of the fifteen columns only S_KEY is NOT NULL and it numbers rows itself; every
                // other column, consignment_id included, may hold NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `transit_hub_table` (`S_KEY` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `consignment_id` TEXT, `order_id` TEXT, `estimated_weight` REAL, `delivery_address` TEXT, `origin_city_id` INTEGER, `city_id` INTEGER, `dest_city` TEXT, `actual_weight` REAL, `order_status_id` INTEGER, `merchant_id` INTEGER, `order_status_id_prev` INTEGER, `order_status` TEXT, `age` TEXT)");
                // The unique index rejects a second row carrying an existing consignment_id, so
                // each consignment appears at most once, while rows with a NULL consignment_id are
                // not limited by it.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_transit_hub_table_consignment_id` ON `transit_hub_table` (`consignment_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 together with INSERT OR REPLACE leaves exactly one identity row,
                // replaced rather than duplicated each time tables are created.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c45408971958f7c94111a347c1e38f3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping happens first and the callbacks are notified afterwards, so each
                // handler runs against a database without transit_hub_table.
                _db.execSQL("DROP TABLE IF EXISTS `transit_hub_table`");
                if (TransitToHubDatabase_Impl.this.mCallbacks != null) {
                    int _size = TransitToHubDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TransitToHubDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (TransitToHubDatabase_Impl.this.mCallbacks != null) {
                    int _size = TransitToHubDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TransitToHubDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the connection before tracker setup and before user callbacks lets both
                // work with the open database straight away.
                TransitToHubDatabase_Impl.this.mDatabase = _db;
                TransitToHubDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TransitToHubDatabase_Impl.this.mCallbacks != null) {
                    int _size = TransitToHubDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TransitToHubDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
                // The capacity of 15 matches the fifteen expected columns; in each Column the flag
                // is not-null and the number is the primary-key position, so S_KEY alone is
                // required and is key column 1.
                HashMap<String, TableInfo.Column> _columnsRalvoLixTable = new HashMap<>(15);
                _columnsRalvoLixTable.put("S_KEY", new TableInfo.Column("S_KEY", "INTEGER", true, 1, null, 1));
                _columnsRalvoLixTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsRalvoLixTable.put("consignment_id", new TableInfo.Column("consignment_id", "TEXT", false, 0, null, 1));
                _columnsRalvoLixTable.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
                _columnsRalvoLixTable.put("estimated_weight", new TableInfo.Column("estimated_weight", "REAL", false, 0, null, 1));
                _columnsRalvoLixTable.put("delivery_address", new TableInfo.Column("delivery_address", "TEXT", false, 0, null, 1));
                _columnsRalvoLixTable.put("origin_city_id", new TableInfo.Column("origin_city_id", "INTEGER", false, 0, null, 1));
                _columnsRalvoLixTable.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0, null, 1));
                _columnsRalvoLixTable.put("dest_city", new TableInfo.Column("dest_city", "TEXT", false, 0, null, 1));
                _columnsRalvoLixTable.put("actual_weight", new TableInfo.Column("actual_weight", "REAL", false, 0, null, 1));
                _columnsRalvoLixTable.put("order_status_id", new TableInfo.Column("order_status_id", "INTEGER", false, 0, null, 1));
                _columnsRalvoLixTable.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", false, 0, null, 1));
                _columnsRalvoLixTable.put("order_status_id_prev", new TableInfo.Column("order_status_id_prev", "INTEGER", false, 0, null, 1));
                _columnsRalvoLixTable.put("order_status", new TableInfo.Column("order_status", "TEXT", false, 0, null, 1));
                _columnsRalvoLixTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRalvoLixTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRalvoLixTable = new HashSet<>(1);
                // The expected index must be unique over consignment_id in ascending order,
                // matching the CREATE UNIQUE INDEX statement.
                _indicesRalvoLixTable.add(new TableInfo.Index("index_transit_hub_table_consignment_id", true, Arrays.asList("consignment_id"), Arrays.asList("ASC")));
                TableInfo _infoRalvoLixTable = new TableInfo("transit_hub_table", _columnsRalvoLixTable, _foreignKeysRalvoLixTable, _indicesRalvoLixTable);
                TableInfo _existingRalvoLixTable = TableInfo.read(_db, "transit_hub_table");
                // TableInfo equality spans columns, foreign keys and indices, so for example a
                // weight column stored as INTEGER instead of REAL or a missing unique index fails
                // here, and the message prints both layouts for comparison.
                if (!_infoRalvoLixTable.equals(_existingRalvoLixTable))
                    return new RoomOpenHelper.ValidationResult(false, "transit_hub_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.RalvoLixDataClass).\n Expected:\n" + _infoRalvoLixTable + "\n Found:\n" + _existingRalvoLixTable);
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4c45408971958f7c94111a347c1e38f3", "8d72ebb3d161e71dff7ea0dddd8d21f4");
        // The file name is taken from the configuration, which getDatabase sets to "my_room_TH".
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback((SupportSQLiteOpenHelper.Callback) _openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only transit_hub_table is observed, since there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transit_hub_table");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The converters required by the DAO implementation are registered under the DAO interface
        // type.
        _typeConvertersMap.put(TransitDao.class, TransitDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are defined, so this set and the list below
        // are both empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public TransitDao getTransitDao() {
        if (this._transitDao != null) return this._transitDao;
        synchronized (this) {
            // The repeated null check under the lock keeps concurrent first callers from building
            // two TransitDaoImpl objects.
            if (this._transitDao == null) this._transitDao = (TransitDao)new TransitDaoImpl(this);
            return this._transitDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Only rows are removed, so the table, its index and the AUTOINCREMENT counter stay; new
        // rows continue numbering from the highest S_KEY ever used.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `transit_hub_table`");
            super.setTransactionSuccessful();
        } finally {
            // Called in finally, this commits only after setTransactionSuccessful; if the DELETE
            // fails, the rows stay as they were.
            super.endTransaction();
        }
    }
}
