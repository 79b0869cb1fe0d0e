/*
 * Implements the Room database for seven tables: it tells Room how to create, drop, validate and
 * clear them, and hands out one shared instance of each of six DAOs. Room calls createOpenHelper,
 * whose delegate creates the tables in a fresh database, compares each table with the expected
 * layout, and passes lifecycle events on to any registered callbacks. createInvalidationTracker
 * names the same seven tables so that observers hear of writes to them. onOpen stores the open
 * database and starts that tracker before any callback runs. The DAO accessors build their
 * instance lazily under a lock on this object and cache it in a volatile field, and clearAllTables
 * empties every table in one transaction.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.util;

import app.dao.CityDao;
import app.dao.CityDaoImpl;
import app.dao.LoginRoomDao;
import app.dao.MainDao;
import app.dao.OrderDaoImpl;
import app.dao.OrderStatusDao;
import app.dao.OrderStatusRoomDao;
import app.dao.RegionDao;
import app.dao.ScannerOrderDaoImpl;
import app.dao.ScannerOrderDao;
import app.dao.WarehouseDao;
import app.dao.WarehouseRoomDao;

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

/**
 * Concrete database class. Its schema lives in three places that must agree: the CREATE
 * statements, the TableInfo layouts in onValidateSchema, and the table list in
 * createInvalidationTracker. It also keeps six lazily built DAO instances, one per accessor.
 */
public final class RiderDatabase_Impl extends RiderDatabase {

  /**
   * Declared as MainDao but filled only by orderDao(), which builds an OrderDaoImpl. As with the
   * other five DAO fields, volatile makes a fully built instance visible to other threads once the
   * unsynchronized first check in the accessor sees it as non-null.
   */
  private volatile MainDao _orderDao;

  /**
   * Filled only by regionDao(), which stores a LoginRoomDao here.
   */
  private volatile RegionDao _regionDao;

  private volatile CityDao _cityDao;

  private volatile OrderStatusDao _orderStatusDao;

  /**
   * Filled only by scannerOrderDao(). The fields start null and are assigned at most once each,
   * inside synchronized(this).
   */
  private volatile ScannerOrderDao _scannerOrderDao;

  private volatile WarehouseDao _warehouseDao;

  /**
   * Builds the tracker that records writes to the listed tables so that observers can be notified.
   * A table left out of this list would still be created and cleared, but writes to it would not
   * trigger observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is an FTS table with a shadow table and no
    // database view is declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These seven names must be spelled exactly as in the CREATE statements. A table name is
    // matched as text, so the mixed-case ManifestOrder_table and orderDetail_table must stay as
    // they are here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orderDetail_table","orderstatus_table","login_table","ManifestOrder_table","cities_table","scanner_order_table","warehouses_table");
  }

  /**
   * Wraps the schema logic in a RoomOpenHelper and asks the configured factory for a
   * SupportSQLiteOpenHelper that uses it as its callback. The database file is not opened here.
   * That happens on the first getWritableDatabase or getReadableDatabase call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 13 passed to the Delegate is the schema version. Any change to a CREATE statement or
    // column layout below needs a new version and a matching migration, or the identity or layout
    // check fails on existing installs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs only when the database is first created, or after dropAllTables during a destructive
      // migration. Each statement uses IF NOT EXISTS, so running it over tables that already exist
      // leaves them unchanged.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // consignmentId is the only primary key column. Columns declared NOT NULL here must be
        // marked notNull true in the matching TableInfo.Column, or validation reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orderDetail_table` (`consignmentId` TEXT NOT NULL, `orderId` TEXT, `customerName` TEXT, `customerContact` TEXT, `deliveryAddress` TEXT, `originCityId` INTEGER, `originCity` TEXT, `destinationCityId` INTEGER, `destinationCity` TEXT, `orderLatlong` TEXT, `deliveryType` TEXT, `riderId` INTEGER, `deliveryTypeId` INTEGER NOT NULL, `paymentType` TEXT, `rider` TEXT, `orderStatusId` INTEGER, `orderStatus` TEXT, `statusColor` TEXT, `paymentTypeId` INTEGER NOT NULL, `noOfAttempts` INTEGER, `failedAttempts` INTEGER, `reason` TEXT, `transitDate` TEXT, `merchantId` INTEGER, `merchantName` TEXT, `merchantLatlong` TEXT, `merchant_address` TEXT, `reasonReturn` TEXT, `statusLatLng` TEXT, `isChecked` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `actualWeight` REAL NOT NULL, `sealNumber` INTEGER NOT NULL, `transitDetailId` INTEGER, `isTransit` INTEGER NOT NULL, `position` INTEGER, `isReceive` INTEGER NOT NULL, `collectedDateTime` TEXT, `isCampaign` INTEGER NOT NULL, `isOmniCampaign` INTEGER NOT NULL, `destWarehouseId` INTEGER NOT NULL, `destWarehouseTitle` TEXT, `branchCity` INTEGER NOT NULL, `created_at` TEXT, PRIMARY KEY(`consignmentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `orderstatus_table` (`id` INTEGER NOT NULL, `order_status` TEXT, `status_color` TEXT, `sequence` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_table` (`Token` TEXT NOT NULL, `UserId` INTEGER, `UserName` TEXT, `Name` TEXT, `UserType` INTEGER, `Expires` INTEGER, `Phone` TEXT, `DestWarehouseID` INTEGER NOT NULL, `DestWarehouse` TEXT, PRIMARY KEY(`Token`))");
        // The primary key is spelled consignmentID with a capital D, unlike consignmentId in the
        // two order tables, and validation uses the same spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManifestOrder_table` (`consignmentID` TEXT NOT NULL, `deliveryAddress` TEXT, `isChecked` INTEGER NOT NULL, `manifestBagID` TEXT, `isPicked` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`consignmentID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities_table` (`cityId` INTEGER NOT NULL, `cityName` TEXT, `cityShortName` TEXT, `other` TEXT, `status` INTEGER, `appCity` INTEGER NOT NULL, `transitCity` INTEGER NOT NULL, PRIMARY KEY(`cityId`))");
        // The table has an id column, but the primary key is consignmentId. Two rows can share an
        // id, while a second row with the same consignmentId breaks the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_order_table` (`id` INTEGER NOT NULL, `consignmentId` TEXT NOT NULL, `orderId` TEXT, `customerName` TEXT, `customerContact` TEXT, `deliveryAddress` TEXT, `originCityId` INTEGER NOT NULL, `originCity` TEXT, `cityId` INTEGER NOT NULL, `city` TEXT, `estimatedWeight` REAL NOT NULL, `actualWeight` REAL NOT NULL, `riderWeight` REAL NOT NULL, `orderLatlong` TEXT, `bookingDate` TEXT, `deliveryTypeId` INTEGER NOT NULL, `deliveryType` TEXT, `riderId` INTEGER NOT NULL, `rider` TEXT, `deliveryDateWr` TEXT, `paymentTypeId` INTEGER NOT NULL, `paymentType` TEXT, `amountToCollect` REAL NOT NULL, `amountCollected` REAL NOT NULL, `noOfItems` INTEGER NOT NULL, `orderStatusId` INTEGER NOT NULL, `orderStatus` TEXT, `cssClass` TEXT, `noOfAttempts` INTEGER NOT NULL, `failedAttempts` INTEGER NOT NULL, `reason` TEXT, `reasonReturn` TEXT, `status` INTEGER NOT NULL, `merchantId` INTEGER NOT NULL, `merchant` TEXT, `merchantLatlong` TEXT, `merchantAddress` TEXT, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`consignmentId`))");
        // transId is an AUTOINCREMENT key. SQLite keeps its counter in sqlite_sequence, so new ids
        // keep rising even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `warehouses_table` (`transId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `warehouseId` INTEGER NOT NULL, `name` TEXT)");
        // Makes the (cityId, warehouseId) pair unique. Inserting (5, 2) twice breaks the index on
        // the second insert unless the DAO's conflict strategy handles it. The index name must
        // match the one rebuilt in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_warehouses_table_cityId_warehouseId` ON `warehouses_table` (`cityId`, `warehouseId`)");
        // Room's bookkeeping table, which holds one row with the schema identity hash that
        // RoomOpenHelper checks when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so OR REPLACE overwrites the single row instead of adding another.
        // The hash string must equal the first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '886035352123b3ae3da469b3f0ccac81')");
      }

      // Drops every table so that createAllTables can rebuild them. Each DROP uses IF EXISTS, so a
      // table that is already missing does not stop the others from being dropped.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `orderDetail_table`");
        db.execSQL("DROP TABLE IF EXISTS `orderstatus_table`");
        db.execSQL("DROP TABLE IF EXISTS `login_table`");
        db.execSQL("DROP TABLE IF EXISTS `ManifestOrder_table`");
        db.execSQL("DROP TABLE IF EXISTS `cities_table`");
        db.execSQL("DROP TABLE IF EXISTS `scanner_order_table`");
        db.execSQL("DROP TABLE IF EXISTS `warehouses_table`");
        // mCallbacks stays null when no callback was added, hence the check. Callbacks hear
        // onDestructiveMigration only after all seven drops have run.
        if (mCallbacks != null) {
          // Indexed loop with the size read once. Callbacks are notified in the order they were
          // added.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Tells callbacks that the database was created. The tables already exist by then, so a
      // callback can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Order matters here. mDatabase has to be set and internalInitInvalidationTracker has to run before user
      // callbacks, so a callback that queries or observes tables finds the invalidation tracker
      // already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs preparing before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {

      }

      // Removes Room's FTS content-sync triggers after migrations. The shadow table map is empty,
      // so the tracker has none of its own to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // live database, in the same order the tables were created. It returns a failure at the
      // first mismatch, so a later table is not checked until the earlier ones match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 44 equals the number of columns put below. A column added to the CREATE
        // statement needs an entry here too, or the two layouts differ.
        final HashMap<String, TableInfo.Column> _columnsOrderDetailTable = new HashMap<String, TableInfo.Column>(44);
        // The Column arguments are the name, the SQL type, notNull, the position in the primary
        // key and the default value. Position 1 marks the first and only key column, and 0 marks a
        // column that is outside the key.
        _columnsOrderDetailTable.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("customerContact", new TableInfo.Column("customerContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("deliveryAddress", new TableInfo.Column("deliveryAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // originCityId is nullable here but NOT NULL in scanner_order_table. Each table's entries
        // must follow its own CREATE statement, not the other order table's.
        _columnsOrderDetailTable.put("originCityId", new TableInfo.Column("originCityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("originCity", new TableInfo.Column("originCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("destinationCityId", new TableInfo.Column("destinationCityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("destinationCity", new TableInfo.Column("destinationCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("orderLatlong", new TableInfo.Column("orderLatlong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("riderId", new TableInfo.Column("riderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deliveryTypeId is notNull true, matching NOT NULL in the CREATE statement. Flipping
        // either side alone makes the equality check fail.
        _columnsOrderDetailTable.put("deliveryTypeId", new TableInfo.Column("deliveryTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("rider", new TableInfo.Column("rider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("orderStatusId", new TableInfo.Column("orderStatusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("statusColor", new TableInfo.Column("statusColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("paymentTypeId", new TableInfo.Column("paymentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("noOfAttempts", new TableInfo.Column("noOfAttempts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("failedAttempts", new TableInfo.Column("failedAttempts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("transitDate", new TableInfo.Column("transitDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("merchantLatlong", new TableInfo.Column("merchantLatlong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("merchant_address", new TableInfo.Column("merchant_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("reasonReturn", new TableInfo.Column("reasonReturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("statusLatLng", new TableInfo.Column("statusLatLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // actualWeight is declared REAL and notNull, so the stored value can never be null.
        _columnsOrderDetailTable.put("actualWeight", new TableInfo.Column("actualWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("sealNumber", new TableInfo.Column("sealNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("transitDetailId", new TableInfo.Column("transitDetailId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("isTransit", new TableInfo.Column("isTransit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("isReceive", new TableInfo.Column("isReceive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("collectedDateTime", new TableInfo.Column("collectedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("isCampaign", new TableInfo.Column("isCampaign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("isOmniCampaign", new TableInfo.Column("isOmniCampaign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("destWarehouseId", new TableInfo.Column("destWarehouseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("destWarehouseTitle", new TableInfo.Column("destWarehouseTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("branchCity", new TableInfo.Column("branchCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetailTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, which matches the CREATE statement. An existing table with
        // any foreign key would therefore fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderDetailTable = new TableInfo("orderDetail_table", _columnsOrderDetailTable, _foreignKeysOrderDetailTable, _indicesOrderDetailTable);
        // Reads the real columns, foreign keys and indices of the table from the open database. A
        // missing table yields an info with no columns, which fails the comparison.
        final TableInfo _existingOrderDetailTable = TableInfo.read(db, "orderDetail_table");
        if (!_infoOrderDetailTable.equals(_existingOrderDetailTable)) {
          // The failure message names the table, the entity class and both layouts. Room reports
          // this text when validation fails, so a maintainer can compare Expected with Found.
          return new RoomOpenHelper.ValidationResult(false, "orderDetail_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.OrderDetail).\n"
                  + " Expected:\n" + _infoOrderDetailTable + "\n"
                  + " Found:\n" + _existingOrderDetailTable);
        }
        // Four entries, one per column in the orderstatus_table CREATE statement, with id as the
        // only key column.
        final HashMap<String, TableInfo.Column> _columnsOrderstatusTable = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderstatusTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderstatusTable.put("order_status", new TableInfo.Column("order_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderstatusTable.put("status_color", new TableInfo.Column("status_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderstatusTable.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderstatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderstatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderstatusTable = new TableInfo("orderstatus_table", _columnsOrderstatusTable, _foreignKeysOrderstatusTable, _indicesOrderstatusTable);
        final TableInfo _existingOrderstatusTable = TableInfo.read(db, "orderstatus_table");
        if (!_infoOrderstatusTable.equals(_existingOrderstatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "orderstatus_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.OrderStatus).\n"
                  + " Expected:\n" + _infoOrderstatusTable + "\n"
                  + " Found:\n" + _existingOrderstatusTable);
        }
        // Nine entries for login_table. Token is the primary key, and column names are capitalized
        // exactly as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLoginTable = new HashMap<String, TableInfo.Column>(9);
        _columnsLoginTable.put("Token", new TableInfo.Column("Token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("UserId", new TableInfo.Column("UserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("UserType", new TableInfo.Column("UserType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("Expires", new TableInfo.Column("Expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DestWarehouseID is the only notNull column apart from Token, matching its NOT NULL in
        // the CREATE statement.
        _columnsLoginTable.put("DestWarehouseID", new TableInfo.Column("DestWarehouseID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("DestWarehouse", new TableInfo.Column("DestWarehouse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginTable = new TableInfo("login_table", _columnsLoginTable, _foreignKeysLoginTable, _indicesLoginTable);
        final TableInfo _existingLoginTable = TableInfo.read(db, "login_table");
        if (!_infoLoginTable.equals(_existingLoginTable)) {
          return new RoomOpenHelper.ValidationResult(false, "login_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.Login).\n"
                  + " Expected:\n" + _infoLoginTable + "\n"
                  + " Found:\n" + _existingLoginTable);
        }
        // Seven entries for ManifestOrder_table. Unlike in orderDetail_table, position here is
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsManifestOrderTable = new HashMap<String, TableInfo.Column>(7);
        _columnsManifestOrderTable.put("consignmentID", new TableInfo.Column("consignmentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifestOrderTable.put("deliveryAddress", new TableInfo.Column("deliveryAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifestOrderTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifestOrderTable.put("manifestBagID", new TableInfo.Column("manifestBagID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifestOrderTable.put("isPicked", new TableInfo.Column("isPicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifestOrderTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifestOrderTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManifestOrderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManifestOrderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManifestOrderTable = new TableInfo("ManifestOrder_table", _columnsManifestOrderTable, _foreignKeysManifestOrderTable, _indicesManifestOrderTable);
        final TableInfo _existingManifestOrderTable = TableInfo.read(db, "ManifestOrder_table");
        if (!_infoManifestOrderTable.equals(_existingManifestOrderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ManifestOrder_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.ManifestOrder).\n"
                  + " Expected:\n" + _infoManifestOrderTable + "\n"
                  + " Found:\n" + _existingManifestOrderTable);
        }
        // Seven entries for cities_table, with cityId as the key, and appCity and transitCity
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsCitiesTable = new HashMap<String, TableInfo.Column>(7);
        _columnsCitiesTable.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesTable.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesTable.put("cityShortName", new TableInfo.Column("cityShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesTable.put("other", new TableInfo.Column("other", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesTable.put("appCity", new TableInfo.Column("appCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesTable.put("transitCity", new TableInfo.Column("transitCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitiesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitiesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitiesTable = new TableInfo("cities_table", _columnsCitiesTable, _foreignKeysCitiesTable, _indicesCitiesTable);
        final TableInfo _existingCitiesTable = TableInfo.read(db, "cities_table");
        if (!_infoCitiesTable.equals(_existingCitiesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cities_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.Cities).\n"
                  + " Expected:\n" + _infoCitiesTable + "\n"
                  + " Found:\n" + _existingCitiesTable);
        }
        // The capacity of 38 equals the columns put below, one per column of the
        // scanner_order_table CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsScannerOrderTable = new HashMap<String, TableInfo.Column>(38);
        // id is notNull but has key position 0, while consignmentId on the next line has position
        // 1. This matches PRIMARY KEY(`consignmentId`) in the CREATE statement.
        _columnsScannerOrderTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("customerContact", new TableInfo.Column("customerContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("deliveryAddress", new TableInfo.Column("deliveryAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("originCityId", new TableInfo.Column("originCityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("originCity", new TableInfo.Column("originCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("estimatedWeight", new TableInfo.Column("estimatedWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("actualWeight", new TableInfo.Column("actualWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("riderWeight", new TableInfo.Column("riderWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("orderLatlong", new TableInfo.Column("orderLatlong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("bookingDate", new TableInfo.Column("bookingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("deliveryTypeId", new TableInfo.Column("deliveryTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("riderId", new TableInfo.Column("riderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("rider", new TableInfo.Column("rider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("deliveryDateWr", new TableInfo.Column("deliveryDateWr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("paymentTypeId", new TableInfo.Column("paymentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("amountToCollect", new TableInfo.Column("amountToCollect", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("amountCollected", new TableInfo.Column("amountCollected", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("noOfItems", new TableInfo.Column("noOfItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("orderStatusId", new TableInfo.Column("orderStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("cssClass", new TableInfo.Column("cssClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("noOfAttempts", new TableInfo.Column("noOfAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("failedAttempts", new TableInfo.Column("failedAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("reasonReturn", new TableInfo.Column("reasonReturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("merchant", new TableInfo.Column("merchant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("merchantLatlong", new TableInfo.Column("merchantLatlong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("merchantAddress", new TableInfo.Column("merchantAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerOrderTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected for scanner_order_table, so the id column
        // has no uniqueness check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannerOrderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannerOrderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannerOrderTable = new TableInfo("scanner_order_table", _columnsScannerOrderTable, _foreignKeysScannerOrderTable, _indicesScannerOrderTable);
        final TableInfo _existingScannerOrderTable = TableInfo.read(db, "scanner_order_table");
        if (!_infoScannerOrderTable.equals(_existingScannerOrderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scanner_order_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.ScannerOrderDetail).\n"
                  + " Expected:\n" + _infoScannerOrderTable + "\n"
                  + " Found:\n" + _existingScannerOrderTable);
        }
        // Four entries for warehouses_table. transId is the key with position 1.
        final HashMap<String, TableInfo.Column> _columnsWarehousesTable = new HashMap<String, TableInfo.Column>(4);
        _columnsWarehousesTable.put("transId", new TableInfo.Column("transId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehousesTable.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehousesTable.put("warehouseId", new TableInfo.Column("warehouseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehousesTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarehousesTable = new HashSet<TableInfo.ForeignKey>(0);
        // The capacity of 1 equals the single index this table carries.
        final HashSet<TableInfo.Index> _indicesWarehousesTable = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique. The name, the column order (cityId, then warehouseId)
        // and the ASC orders must match the CREATE UNIQUE INDEX statement, since the index is
        // compared along with the columns.
        _indicesWarehousesTable.add(new TableInfo.Index("index_warehouses_table_cityId_warehouseId", true, Arrays.asList("cityId","warehouseId"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoWarehousesTable = new TableInfo("warehouses_table", _columnsWarehousesTable, _foreignKeysWarehousesTable, _indicesWarehousesTable);
        final TableInfo _existingWarehousesTable = TableInfo.read(db, "warehouses_table");
        if (!_infoWarehousesTable.equals(_existingWarehousesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "warehouses_table(com.fenmezo.rider.drive.tpl.logistics.wrdc.entities.Warehouses).\n"
                  + " Expected:\n" + _infoWarehousesTable + "\n"
                  + " Found:\n" + _existingWarehousesTable);
        }
        // Reached only when all seven tables match, and null is the message because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "886035352123b3ae3da469b3f0ccac81", "97e791e0b5b3973e17bc9bcaad2a68f6");
    // Uses the context and name from the builder's configuration and sets the RoomOpenHelper as
    // the callback, so every create, upgrade and open event goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the kind of SQLite helper used depends on how
    // the database was built. This method only returns that helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto migrations are declared, so the given specs map is not read and the returned list is
   * empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives an empty fixed-size list, so callers cannot add to
    // it.
    List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  /**
   * Returns an empty set because no AutoMigrationSpec has to be supplied. A new set is built on
   * each call.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports as required.
   * Each pair follows the class the matching accessor builds, for example OrderStatusDao with
   * OrderStatusRoomDao.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MainDao is the type of the field filled by orderDao(), and OrderDaoImpl is the class that
    // method builds.
    _typeConvertersMap.put(MainDao.class, OrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderStatusDao.class, OrderStatusRoomDao.getRequiredConverters());
    // RegionDao pairs with LoginRoomDao, matching regionDao.
    _typeConvertersMap.put(RegionDao.class, LoginRoomDao.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScannerOrderDao.class, ScannerOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WarehouseDao.class, WarehouseRoomDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking. The unlocked read returns the cached instance on most calls. Otherwise
   * the thread locks this, checks again and builds a CityDaoImpl only if none exists. When two
   * threads race, the second finds the instance made by the first and returns it, so only one is
   * built.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      // The lock is the database object itself, shared by all six accessors, so building one DAO
      // briefly blocks the first call of another.
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Same once-only pattern as cityDao(), and the instance returned is a LoginRoomDao.
   */
  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new LoginRoomDao(this);
        }
        return _regionDao;
      }
    }
  }

  /**
   * Same once-only pattern. The caller gets a MainDao built as OrderDaoImpl, and every later call
   * returns that same object.
   */
  @Override
  public MainDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Same once-only pattern, building an OrderStatusRoomDao on the first call.
   */
  @Override
  public OrderStatusDao orderStatusDao() {
    if (_orderStatusDao != null) {
      return _orderStatusDao;
    } else {
      synchronized(this) {
        if(_orderStatusDao == null) {
          _orderStatusDao = new OrderStatusRoomDao(this);
        }
        return _orderStatusDao;
      }
    }
  }

  /**
   * Same once-only creation. The ScannerOrderDao returned here is built as ScannerOrderDaoImpl.
   */
  @Override
  public ScannerOrderDao scannerOrderDao() {
    if (_scannerOrderDao != null) {
      return _scannerOrderDao;
    } else {
      synchronized(this) {
        if(_scannerOrderDao == null) {
          _scannerOrderDao = new ScannerOrderDaoImpl(this);
        }
        return _scannerOrderDao;
      }
    }
  }

  /**
   * Same once-only pattern as the other accessors, building a WarehouseRoomDao on the first call
   * and returning it on every later call.
   */
  @Override
  public WarehouseDao getWarehouseDao() {
    if (_warehouseDao != null) {
      return _warehouseDao;
    } else {
      synchronized(this) {
        if(_warehouseDao == null) {
          _warehouseDao = new WarehouseRoomDao(this);
        }
        return _warehouseDao;
      }
    }
  }

  /**
   * Deletes every row from all seven tables but keeps the tables, the index and the schema
   * version. Getting the writable database opens it first if needed.
   */
  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods instead of calling _db directly, so Room's own
      // transaction handling and invalidation tracking take part.
      super.beginTransaction();
      // There are no foreign keys, so the order of these DELETEs does not matter.
      _db.execSQL("DELETE FROM `orderDetail_table`");
      _db.execSQL("DELETE FROM `orderstatus_table`");
      _db.execSQL("DELETE FROM `login_table`");
      _db.execSQL("DELETE FROM `ManifestOrder_table`");
      _db.execSQL("DELETE FROM `cities_table`");
      _db.execSQL("DELETE FROM `scanner_order_table`");
      // DELETE does not reset sqlite_sequence, so if transId had reached 7 before the clear, the
      // next warehouse row still gets 8.
      _db.execSQL("DELETE FROM `warehouses_table`");
      // Reached only if every DELETE succeeded. If any statement throws, the transaction ends
      // without this mark and all seven deletions roll back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only when it was marked
      // successful.
      super.endTransaction();
    }
  }
}
