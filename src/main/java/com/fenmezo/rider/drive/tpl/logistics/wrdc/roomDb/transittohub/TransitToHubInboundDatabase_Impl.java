/*
 * Backs a single-table SQLite store of transit-hub inbound parcel rows through the Room
 * persistence library. RoomDatabase calls createOpenHelper to build the SQLite helper whose
 * delegate creates, validates and drops the table. It calls createInvalidationTracker to register
 * that table so observers hear of writes. onOpen stores the live connection in mDatabase before
 * the tracker and the registered callbacks run. Callers reach the rows through getInboundDao,
 * which builds one DAO per database instance and shares it across threads, and clearAllTables
 * empties the table in one transaction.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ralvolix.inbound.RalvoLixInboundDao;
import ralvolix.inbound.RalvoLixInboundDaoImpl;

public final class TransitToHubInboundDatabase_Impl extends TransitToHubInboundDatabase {
  /**
   * Volatile so a DAO written inside the synchronized block is seen fully built by threads that
   * read it on the unlocked fast path.
   */
  private volatile RalvoLixInboundDao _ralvoLixInboundDao;

  @Override
  public RalvoLixInboundDao getInboundDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the lock stops two threads that both saw null from each building a DAO.
    if (_ralvoLixInboundDao != null) {
      return _ralvoLixInboundDao;
    } else {
      synchronized(this) {
        if(_ralvoLixInboundDao == null) {
          _ralvoLixInboundDao = new RalvoLixInboundDaoImpl(this);
        }
        return _ralvoLixInboundDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so the tracker
    // watches only the table named in the last argument, and observing queries over it are
    // invalidated when it is written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transit_hub_inbound_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; opening a file stored at another version
    // needs a migration, and getAutoMigrations supplies none, so any Migration must come from the
    // builder.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // AUTOINCREMENT means S_KEY values are never reused, even after deletes: if the largest
        // key ever issued was 7, the next insert after clearAllTables gets 8. Every column other
        // than S_KEY is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transit_hub_inbound_table` (`S_KEY` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignment_id` TEXT, `id` INTEGER, `transit_detail_id` INTEGER, `parcel_hub_id` INTEGER, `order_id` TEXT, `estimated_weight` REAL, `delivery_address` TEXT, `origin_city_id` INTEGER, `city_id` INTEGER, `dest_city` TEXT, `actual_weight` REAL, `order_status_id` INTEGER, `order_status_id_prev` INTEGER, `merchant_id` INTEGER, `transit_hub_received` INTEGER, `IntransitScan` INTEGER, `bulk_scan` INTEGER, `age` TEXT, `isRecived` INTEGER)");
        // Unique on consignment_id, so a second row with the same consignment id fails or follows
        // the DAO's conflict rule; SQLite lets several rows hold NULL here, since NULLs never
        // compare equal.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_transit_hub_inbound_table_consignment_id` ON `transit_hub_inbound_table` (`consignment_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table records the identity hash; on each open the helper compares
        // it with the first hash passed to RoomOpenHelper below, so the two strings must change
        // together whenever the schema does.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c64df28b2ef0c2cc8ff71664eb993a6')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Used for destructive migration: the table is dropped, then each registered callback is
        // told, after which the helper recreates the schema through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `transit_hub_inbound_table`");
        if (TransitToHubInboundDatabase_Impl.this.mCallbacks != null) {
          final int _size = TransitToHubInboundDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) TransitToHubInboundDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        // Runs only when the file was newly created, after createAllTables, so callbacks see the
        // fresh empty table.
        if (TransitToHubInboundDatabase_Impl.this.mCallbacks != null) {
          final int _size = TransitToHubInboundDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) TransitToHubInboundDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts and before callbacks run, because both
        // issue statements through this connection.
        TransitToHubInboundDatabase_Impl.this.mDatabase = _db;
        TransitToHubInboundDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (TransitToHubInboundDatabase_Impl.this.mCallbacks != null) {
          final int _size = TransitToHubInboundDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) TransitToHubInboundDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers a migration left behind; this schema declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected schema used to check the file after a migration. Each Column gives name, type
        // affinity, not-null flag, primary-key position (1 for S_KEY, 0 for the rest) and no
        // default; the 20 entries must match the CREATE TABLE above column for column.
        final HashMap<String, TableInfo.Column> _columnsRalvoLixInboundTable = new HashMap<String, TableInfo.Column>(20);
        _columnsRalvoLixInboundTable.put("S_KEY", new TableInfo.Column("S_KEY", "INTEGER", true, 1, null, 1));
        _columnsRalvoLixInboundTable.put("consignment_id", new TableInfo.Column("consignment_id", "TEXT", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("transit_detail_id", new TableInfo.Column("transit_detail_id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("parcel_hub_id", new TableInfo.Column("parcel_hub_id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("estimated_weight", new TableInfo.Column("estimated_weight", "REAL", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("delivery_address", new TableInfo.Column("delivery_address", "TEXT", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("origin_city_id", new TableInfo.Column("origin_city_id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("dest_city", new TableInfo.Column("dest_city", "TEXT", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("actual_weight", new TableInfo.Column("actual_weight", "REAL", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("order_status_id", new TableInfo.Column("order_status_id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("order_status_id_prev", new TableInfo.Column("order_status_id_prev", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("transit_hub_received", new TableInfo.Column("transit_hub_received", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("IntransitScan", new TableInfo.Column("IntransitScan", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("bulk_scan", new TableInfo.Column("bulk_scan", "INTEGER", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
        _columnsRalvoLixInboundTable.put("isRecived", new TableInfo.Column("isRecived", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalvoLixInboundTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalvoLixInboundTable = new HashSet<TableInfo.Index>(1);
        _indicesRalvoLixInboundTable.add(new TableInfo.Index("index_transit_hub_inbound_table_consignment_id", true, Arrays.asList("consignment_id"), Arrays.asList("ASC")));
        final TableInfo _infoRalvoLixInboundTable = new TableInfo("transit_hub_inbound_table", _columnsRalvoLixInboundTable, _foreignKeysRalvoLixInboundTable, _indicesRalvoLixInboundTable);
        final TableInfo _existingRalvoLixInboundTable = TableInfo.read(_db, "transit_hub_inbound_table");
        // TableInfo equality compares columns, foreign keys and indices, so a missing unique index
        // or changed nullability is enough to fail; the false result makes the helper raise an
        // error carrying the expected and found descriptions.
        if (!_infoRalvoLixInboundTable.equals(_existingRalvoLixInboundTable)) {
          return new RoomOpenHelper.ValidationResult(false, "transit_hub_inbound_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohubinbound.RalvoLixInboundDataClass).\n"
                  + " Expected:\n" + _infoRalvoLixInboundTable + "\n"
                  + " Found:\n" + _existingRalvoLixInboundTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c64df28b2ef0c2cc8ff71664eb993a6", "26155977753297f0e7eb4270dc2aa571");
    // The file name comes from the builder configuration and the factory picks the SQLite
    // implementation; the file is opened on the first readable or writable access, which is when
    // the delegate above runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the required spec set below is empty as well.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it reports needing; Room checks when building that
    // each listed converter was supplied.
    _typeConvertersMap.put(RalvoLixInboundDao.class, RalvoLixInboundDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Obtaining the writable database opens the file first if needed, which runs the open
    // callbacks before the delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows but keeps the table, its index and the AUTOINCREMENT counter; endTransaction
      // in finally rolls the delete back if it throws before setTransactionSuccessful.
      _db.execSQL("DELETE FROM `transit_hub_inbound_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
