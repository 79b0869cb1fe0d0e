/*
 * Backs the inbound-seal store, a single SQLite table of sealed bags keyed by seal number, through
 * the Room persistence library at schema version 2. RoomDatabase calls createOpenHelper to get a
 * helper whose delegate creates, checks and drops the table, and createInvalidationTracker to
 * register that table for change notification. onOpen publishes the connection in mDatabase before
 * the tracker and callbacks run. getInboundSealDao hands every caller the same DAO built from this
 * instance, and clearAllTables deletes all rows inside one transaction.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound;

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

import app.seal.inbound.InboundSealDao;
import app.seal.inbound.InboundSealDaoImpl;

public final class InboundSealDatabase_Impl extends InboundSealDatabase {
  /**
   * Volatile so the DAO assigned under the lock is visible fully built to threads taking the
   * unlocked read.
   */
  private volatile InboundSealDao _inboundSealDao;

  @Override
  public InboundSealDao getInboundSealDao() {
    // Fast path without locking; the repeat null check inside the synchronized block keeps two
    // racing first callers from creating two DAOs.
    if (_inboundSealDao != null) {
      return _inboundSealDao;
    } else {
      synchronized(this) {
        if(_inboundSealDao == null) {
          _inboundSealDao = new InboundSealDaoImpl(this);
        }
        return _inboundSealDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so only Inbound_seal_table is tracked and writes to it
    // invalidate observing queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Inbound_seal_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 2: a file stored at version 1 needs a Migration from the builder, since
    // getAutoMigrations declares none, or a destructive fallback that goes through dropAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Only id is nullable besides the key; every other column is NOT NULL, so inserting a row
        // with, say, a null seal_status fails with a constraint error. AUTOINCREMENT keeps S_KEY
        // values from ever being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Inbound_seal_table` (`S_KEY` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `seal_num_inbound` INTEGER NOT NULL, `bag_weight` REAL NOT NULL, `origin_city_id` INTEGER NOT NULL, `dest_city_id` INTEGER NOT NULL, `origin_city_desc` TEXT NOT NULL, `dest_city_desc` TEXT NOT NULL, `origin_city` TEXT NOT NULL, `dest_city` TEXT NOT NULL, `age` TEXT NOT NULL, `seal_status` TEXT NOT NULL)");
        // Each seal number may appear in one row only, and because the column is NOT NULL no row
        // can slip past the check with a NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Inbound_seal_table_seal_num_inbound` ON `Inbound_seal_table` (`seal_num_inbound`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The helper compares this stored identity hash with the first hash passed to
        // RoomOpenHelper on every open, so both must change together with the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18aa4709c66509ddfc46ba789a94b362')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // After dropping the table each callback is told of the destructive migration, and the
        // helper then recreates the schema.
        _db.execSQL("DROP TABLE IF EXISTS `Inbound_seal_table`");
        if (InboundSealDatabase_Impl.this.mCallbacks != null) {
          final int _size = InboundSealDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) InboundSealDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        // Fires only for a newly created file, after the table exists.
        if (InboundSealDatabase_Impl.this.mCallbacks != null) {
          final int _size = InboundSealDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) InboundSealDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Set first because the invalidation tracker and the open callbacks both run statements
        // against this connection.
        InboundSealDatabase_Impl.this.mDatabase = _db;
        InboundSealDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (InboundSealDatabase_Impl.this.mCallbacks != null) {
          final int _size = InboundSealDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) InboundSealDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers after a migration; no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected layout checked after migration. Arguments are name, affinity, not-null flag,
        // primary-key position and default; the not-null flags must mirror the CREATE TABLE, for
        // example true for seal_num_inbound and false for id, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsInboundSealTable = new HashMap<String, TableInfo.Column>(12);
        _columnsInboundSealTable.put("S_KEY", new TableInfo.Column("S_KEY", "INTEGER", true, 1, null, 1));
        _columnsInboundSealTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsInboundSealTable.put("seal_num_inbound", new TableInfo.Column("seal_num_inbound", "INTEGER", true, 0, null, 1));
        _columnsInboundSealTable.put("bag_weight", new TableInfo.Column("bag_weight", "REAL", true, 0, null, 1));
        _columnsInboundSealTable.put("origin_city_id", new TableInfo.Column("origin_city_id", "INTEGER", true, 0, null, 1));
        _columnsInboundSealTable.put("dest_city_id", new TableInfo.Column("dest_city_id", "INTEGER", true, 0, null, 1));
        _columnsInboundSealTable.put("origin_city_desc", new TableInfo.Column("origin_city_desc", "TEXT", true, 0, null, 1));
        _columnsInboundSealTable.put("dest_city_desc", new TableInfo.Column("dest_city_desc", "TEXT", true, 0, null, 1));
        _columnsInboundSealTable.put("origin_city", new TableInfo.Column("origin_city", "TEXT", true, 0, null, 1));
        _columnsInboundSealTable.put("dest_city", new TableInfo.Column("dest_city", "TEXT", true, 0, null, 1));
        _columnsInboundSealTable.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, 1));
        _columnsInboundSealTable.put("seal_status", new TableInfo.Column("seal_status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboundSealTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboundSealTable = new HashSet<TableInfo.Index>(1);
        _indicesInboundSealTable.add(new TableInfo.Index("index_Inbound_seal_table_seal_num_inbound", true, Arrays.asList("seal_num_inbound"), Arrays.asList("ASC")));
        final TableInfo _infoInboundSealTable = new TableInfo("Inbound_seal_table", _columnsInboundSealTable, _foreignKeysInboundSealTable, _indicesInboundSealTable);
        final TableInfo _existingInboundSealTable = TableInfo.read(_db, "Inbound_seal_table");
        // Differences in columns, nullability, foreign keys or the unique index make the tables
        // unequal, and the false result carries both descriptions for the error the helper raises.
        if (!_infoInboundSealTable.equals(_existingInboundSealTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Inbound_seal_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound.InboundSealDataClass).\n"
                  + " Expected:\n" + _infoInboundSealTable + "\n"
                  + " Found:\n" + _existingInboundSealTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18aa4709c66509ddfc46ba789a94b362", "7fa7b5b7426d279731a0065399e203ae");
    // The name comes from the builder, which InboundSealDatabase sets to room_inbound; the file
    // opens on first access, which runs the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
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
    // Room verifies when building that every converter class the DAO lists was supplied.
    _typeConvertersMap.put(InboundSealDao.class, InboundSealDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Getting the writable database opens the file first if needed, running the open callbacks
    // before the delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows go but the table, index and AUTOINCREMENT counter stay; the finally block ends the
      // transaction, rolling back if the delete threw.
      _db.execSQL("DELETE FROM `Inbound_seal_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
