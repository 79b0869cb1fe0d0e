/*
 * Stores and reads ConsignmentRecord objects as rows of the SQLite table scanner_order_table
 * through Room, with one column for each of the record's 38 fields. Writes go through the
 * insertion adapter or through shared statements that set or delete rows by isChecked or by
 * consignmentId. Every write method here opens, commits or rolls back its own transaction. Reads
 * build a new ConsignmentRecord for each row: observeAll returns a LiveData list that reloads when
 * the table changes, while getByKey, findByKey and countByFlag run once and block the caller. The
 * binders' column order, the SQL column lists and observeAll's fixed cursor positions must stay
 * aligned.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.consignment.ConsignmentRecord;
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

/**
 * An instance is tied to the one RoomDatabase passed to its constructor. Every adapter and shared
 * statement below is built against that same database and held in a final field, so a different
 * database needs a new instance. The blocking methods run on the caller's thread. Only observeAll
 * defers its work to the LiveData machinery.
 */
public final class ScannerOrderDaoImpl implements ScannerOrderDao {
    /**
     * Used for transactions, for the not-suspending check, for raw queries through DBUtil and for
     * the invalidation tracker behind observeAll. The anonymous adapter and statement classes are
     * given the same object when they are constructed.
     */
    private final RoomDatabase db;

    /**
     * Writes a whole ConsignmentRecord as one row, filling all 38 columns. insert() is its only
     * caller in this class and wraps it in a transaction, so the row id it returns belongs to a
     * write that has been committed.
     */
    private final EntityInsertionAdapter<ConsignmentRecord> insertionAdapter;

    /**
     * Deletes rows whose consignmentId equals the record's consignmentId. Its binder reads only
     * that one field, so every other field of a record passed for deletion may hold any value
     * without changing which rows go.
     */
    private final EntityDeletionOrUpdateAdapter<ConsignmentRecord> deletionAdapter;

    /**
     * Overwrites all 38 columns of the row whose consignmentId matches the record. It binds 39
     * parameters: the 38 new values, then the key again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<ConsignmentRecord> updateAdapter;

    /**
     * Its SQL has no WHERE clause, so whatever value is bound is written to isChecked on every row
     * of the table. setFlag() is the method that uses it.
     */
    private final SharedSQLiteStatement clearCheckedStatement;

    /**
     * Parameter 1 is the new actualWeight and parameter 2 is the consignmentId that selects the
     * row. Callers must bind in that order, because it follows the order of the question marks in
     * the SQL.
     */
    private final SharedSQLiteStatement updateActualWeightStatement;

    /**
     * Parameter 1 is isChecked as 0 or 1 and parameter 2 is the consignmentId. setFlagWithKey()
     * binds them in that order. A consignmentId that matches no row leaves the table unchanged and
     * raises no error.
     */
    private final SharedSQLiteStatement updateCheckedByConsignmentStatement;

    /**
     * Takes no parameters and removes every row. clearAll() is its caller.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Removes each row whose isChecked equals the bound 0 or 1. deleteByFlag() supplies that
     * value.
     */
    private final SharedSQLiteStatement deleteCheckedStatement;

    /**
     * Only creates the adapter and statement objects and runs no SQL. Each createQuery() supplies
     * the text that is compiled when the statement is first acquired, so building the object does
     * no database work.
     */
    public ScannerOrderDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        // The insertion adapter keeps one compiled INSERT and refills its 38 parameters from each
        // entity handed to it, through bind() below.
        this.insertionAdapter = new EntityInsertionAdapter<ConsignmentRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when the new row would break a uniqueness constraint of
                // the table, the clashing row is deleted and the new one is written in its place
                // instead of the insert failing. The 38 column names and 38 question marks must
                // correspond one for one.
                return "INSERT OR REPLACE INTO `scanner_order_table` (`id`,`consignmentId`,`orderId`,`customerName`,`customerContact`,`deliveryAddress`,`originCityId`,`originCity`,`cityId`,`city`,`estimatedWeight`,`actualWeight`,`riderWeight`,`orderLatlong`,`bookingDate`,`deliveryTypeId`,`deliveryType`,`riderId`,`rider`,`deliveryDateWr`,`paymentTypeId`,`paymentType`,`amountToCollect`,`amountCollected`,`noOfItems`,`orderStatusId`,`orderStatus`,`cssClass`,`noOfAttempts`,`failedAttempts`,`reason`,`reasonReturn`,`status`,`merchantId`,`merchant`,`merchantLatlong`,`merchantAddress`,`isChecked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ConsignmentRecord entity) {
                // Placeholders are filled by position, 1 to 38, in the order of the column list in
                // createQuery(). Moving or adding a column shifts every later index, so the SQL and
                // this binder must change together. The int, double and boolean fields are written
                // on every call. Only the String fields take a separate branch for null.
                statement.bindLong(1, entity.getId());
                if (entity.getConsignmentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConsignmentId());
                }
                if (entity.getOrderId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrderId());
                }
                if (entity.getCustomerName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCustomerName());
                }
                if (entity.getCustomerContact() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCustomerContact());
                }
                if (entity.getDeliveryAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDeliveryAddress());
                }
                // Integer ids go through bindLong, which widens the int to a long. A city id of 12
                // is stored as the integer 12 and read back with getInt as 12.
                statement.bindLong(7, entity.getOriginCityId());
                if (entity.getOriginCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getOriginCity());
                }
                statement.bindLong(9, entity.getCityId());
                if (entity.getCity() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCity());
                }
                // Weights, and the two amounts further down, are bound with bindDouble as
                // floating-point values. A weight of 2.5 is read back by getDouble as 2.5.
                statement.bindDouble(11, entity.getEstimatedWeight());
                statement.bindDouble(12, entity.getActualWeight());
                statement.bindDouble(13, entity.getRiderWeight());
                if (entity.getOrderLatLong() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getOrderLatLong());
                }
                if (entity.getBookingDate() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBookingDate());
                }
                statement.bindLong(16, entity.getDeliveryTypeId());
                if (entity.getDeliveryType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDeliveryType());
                }
                statement.bindLong(18, entity.getRiderId());
                if (entity.getRider() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getRider());
                }
                if (entity.getDeliveryDateWr() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDeliveryDateWr());
                }
                statement.bindLong(21, entity.getPaymentTypeId());
                if (entity.getPaymentType() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getPaymentType());
                }
                statement.bindDouble(23, entity.getAmountToCollect());
                statement.bindDouble(24, entity.getAmountCollected());
                // The item count and the status id share this integer path. The column is named
                // noOfItems while the record's accessor is getNumberOfItems, so a search for one
                // name will not find the other.
                statement.bindLong(25, entity.getNumberOfItems());
                statement.bindLong(26, entity.getOrderStatusId());
                if (entity.getOrderStatus() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getOrderStatus());
                }
                if (entity.getCssClass() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getCssClass());
                }
                statement.bindLong(29, entity.getNoOfAttempts());
                statement.bindLong(30, entity.getFailedAttempts());
                if (entity.getReason() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getReason());
                }
                if (entity.getReasonReturn() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getReasonReturn());
                }
                statement.bindLong(33, entity.getStatus());
                statement.bindLong(34, entity.getMerchantId());
                if (entity.getMerchant() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getMerchant());
                }
                if (entity.getMerchantLatLong() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getMerchantLatLong());
                }
                if (entity.getMerchantAddress() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getMerchantAddress());
                }
                // The boolean becomes 1 for true and 0 for false. Every reader in this class turns
                // the stored number back with != 0, and setFlag, setFlagWithKey, countByFlag and
                // deleteByFlag bind the same 1 or 0 for their boolean argument. The isChecked
                // column is filled from the record's isConfirmed().
                final int integer = entity.isConfirmed() ? 1 : 0;
                statement.bindLong(38, integer);
            }
        };
        // The delete adapter's bind() fills a single parameter. The other 37 fields of the entity
        // play no part in which row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ConsignmentRecord>(__db) {
            @Override
            public String createQuery() {
                // The row is chosen only by consignmentId. When the record's consignmentId is null
                // the binder sets NULL, and because consignmentId = NULL is never true in SQL, no
                // row is deleted in that case.
                return "DELETE FROM `scanner_order_table` WHERE `consignmentId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ConsignmentRecord entity) {
                if (entity.getConsignmentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConsignmentId());
                }
            }
        };
        // The update adapter shares the insert's layout for parameters 1 to 38 and adds a 39th for
        // the key. An entity passed to it is matched by consignmentId, never by id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConsignmentRecord>(__db) {
            @Override
            public String createQuery() {
                // There are 39 placeholders: 38 in the SET list, in the same order as the insert's
                // columns, then one in the WHERE clause. OR ABORT makes a constraint violation
                // stop this statement, undo the changes it made and report the failure as an
                // exception to the caller.
                return "UPDATE OR ABORT `scanner_order_table` SET `id` = ?,`consignmentId` = ?,`orderId` = ?,`customerName` = ?,`customerContact` = ?,`deliveryAddress` = ?,`originCityId` = ?,`originCity` = ?,`cityId` = ?,`city` = ?,`estimatedWeight` = ?,`actualWeight` = ?,`riderWeight` = ?,`orderLatlong` = ?,`bookingDate` = ?,`deliveryTypeId` = ?,`deliveryType` = ?,`riderId` = ?,`rider` = ?,`deliveryDateWr` = ?,`paymentTypeId` = ?,`paymentType` = ?,`amountToCollect` = ?,`amountCollected` = ?,`noOfItems` = ?,`orderStatusId` = ?,`orderStatus` = ?,`cssClass` = ?,`noOfAttempts` = ?,`failedAttempts` = ?,`reason` = ?,`reasonReturn` = ?,`status` = ?,`merchantId` = ?,`merchant` = ?,`merchantLatlong` = ?,`merchantAddress` = ?,`isChecked` = ? WHERE `consignmentId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ConsignmentRecord entity) {
                // Positions 1 to 38 are bound exactly as in the insertion binder. Any column that
                // is added, removed or moved must be changed in both binders, both SQL strings and
                // the readers below.
                statement.bindLong(1, entity.getId());
                if (entity.getConsignmentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConsignmentId());
                }
                if (entity.getOrderId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrderId());
                }
                if (entity.getCustomerName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCustomerName());
                }
                if (entity.getCustomerContact() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCustomerContact());
                }
                if (entity.getDeliveryAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDeliveryAddress());
                }
                statement.bindLong(7, entity.getOriginCityId());
                if (entity.getOriginCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getOriginCity());
                }
                statement.bindLong(9, entity.getCityId());
                if (entity.getCity() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCity());
                }
                statement.bindDouble(11, entity.getEstimatedWeight());
                statement.bindDouble(12, entity.getActualWeight());
                statement.bindDouble(13, entity.getRiderWeight());
                if (entity.getOrderLatLong() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getOrderLatLong());
                }
                if (entity.getBookingDate() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBookingDate());
                }
                statement.bindLong(16, entity.getDeliveryTypeId());
                if (entity.getDeliveryType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDeliveryType());
                }
                statement.bindLong(18, entity.getRiderId());
                if (entity.getRider() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getRider());
                }
                if (entity.getDeliveryDateWr() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDeliveryDateWr());
                }
                statement.bindLong(21, entity.getPaymentTypeId());
                if (entity.getPaymentType() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getPaymentType());
                }
                statement.bindDouble(23, entity.getAmountToCollect());
                statement.bindDouble(24, entity.getAmountCollected());
                statement.bindLong(25, entity.getNumberOfItems());
                statement.bindLong(26, entity.getOrderStatusId());
                if (entity.getOrderStatus() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getOrderStatus());
                }
                if (entity.getCssClass() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getCssClass());
                }
                statement.bindLong(29, entity.getNoOfAttempts());
                statement.bindLong(30, entity.getFailedAttempts());
                if (entity.getReason() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getReason());
                }
                if (entity.getReasonReturn() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getReasonReturn());
                }
                statement.bindLong(33, entity.getStatus());
                statement.bindLong(34, entity.getMerchantId());
                if (entity.getMerchant() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getMerchant());
                }
                if (entity.getMerchantLatLong() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getMerchantLatLong());
                }
                if (entity.getMerchantAddress() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getMerchantAddress());
                }
                final int integer = entity.isConfirmed() ? 1 : 0;
                statement.bindLong(38, integer);
                // Position 39 is the WHERE key and reads the same getter as position 2, so the
                // matched row is rewritten with the consignmentId it already had. This statement
                // cannot move a record to a new consignmentId. A null key matches no row, so
                // nothing is updated.
                if (entity.getConsignmentId() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getConsignmentId());
                }
            }
        };
        // Each shared statement below holds one compiled SQL string that is reused across calls. A
        // method acquires it, binds it, executes it and releases it again in its own finally
        // block.
        this.clearCheckedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row receives the bound isChecked value. With rows
                // holding 1, 0 and 1, binding 0 leaves all three at 0.
                final String _query = "UPDATE scanner_order_table SET isChecked = ?";
                return _query;
            }
        };
        // Paired with the actualWeight column that the binders fill at position 12. Changing a
        // weight through this statement leaves the other 37 columns of the row untouched.
        this.updateActualWeightStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE scanner_order_table SET actualWeight = ? WHERE consignmentId = ?";
                return _query;
            }
        };
        // Narrower than clearCheckedStatement: it touches only rows with the given consignmentId,
        // and does nothing when none match.
        this.updateCheckedByConsignmentStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE scanner_order_table SET isChecked = ? WHERE consignmentId = ?";
                return _query;
            }
        };
        // No parameters are bound, so a method using it can acquire and execute it directly.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM scanner_order_table";
                return _query;
            }
        };
        this.deleteCheckedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // isChecked is compared with the bound number exactly: rows storing 1 match a
                // bound 1, and rows storing 0 match a bound 0. A row whose isChecked were NULL
                // would match neither.
                final String _query = "DELETE FROM scanner_order_table WHERE isChecked = ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because no field needs a type converter. Every column is bound and
     * read directly as an integer, a double, a string or a 0/1 number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns a LiveData whose value is the whole table as ConsignmentRecord objects. The query
     * does not run here. Room runs it when the LiveData becomes active, and again whenever the
     * invalidation tracker reports a write to scanner_order_table, producing a fresh list each
     * time.
     */
    @Override
    public LiveData<List<ConsignmentRecord>> observeAll() {
        // The columns are listed explicitly, in the same order as the insert, because the loop
        // below reads them by fixed positions 0 to 37 instead of looking indices up by name.
        // Reordering this list without changing those positions would send values to the wrong
        // setters.
        final String _sql = "SELECT `scanner_order_table`.`id` AS `id`, `scanner_order_table`.`consignmentId` AS `consignmentId`, `scanner_order_table`.`orderId` AS `orderId`, `scanner_order_table`.`customerName` AS `customerName`, `scanner_order_table`.`customerContact` AS `customerContact`, `scanner_order_table`.`deliveryAddress` AS `deliveryAddress`, `scanner_order_table`.`originCityId` AS `originCityId`, `scanner_order_table`.`originCity` AS `originCity`, `scanner_order_table`.`cityId` AS `cityId`, `scanner_order_table`.`city` AS `city`, `scanner_order_table`.`estimatedWeight` AS `estimatedWeight`, `scanner_order_table`.`actualWeight` AS `actualWeight`, `scanner_order_table`.`riderWeight` AS `riderWeight`, `scanner_order_table`.`orderLatlong` AS `orderLatlong`, `scanner_order_table`.`bookingDate` AS `bookingDate`, `scanner_order_table`.`deliveryTypeId` AS `deliveryTypeId`, `scanner_order_table`.`deliveryType` AS `deliveryType`, `scanner_order_table`.`riderId` AS `riderId`, `scanner_order_table`.`rider` AS `rider`, `scanner_order_table`.`deliveryDateWr` AS `deliveryDateWr`, `scanner_order_table`.`paymentTypeId` AS `paymentTypeId`, `scanner_order_table`.`paymentType` AS `paymentType`, `scanner_order_table`.`amountToCollect` AS `amountToCollect`, `scanner_order_table`.`amountCollected` AS `amountCollected`, `scanner_order_table`.`noOfItems` AS `noOfItems`, `scanner_order_table`.`orderStatusId` AS `orderStatusId`, `scanner_order_table`.`orderStatus` AS `orderStatus`, `scanner_order_table`.`cssClass` AS `cssClass`, `scanner_order_table`.`noOfAttempts` AS `noOfAttempts`, `scanner_order_table`.`failedAttempts` AS `failedAttempts`, `scanner_order_table`.`reason` AS `reason`, `scanner_order_table`.`reasonReturn` AS `reasonReturn`, `scanner_order_table`.`status` AS `status`, `scanner_order_table`.`merchantId` AS `merchantId`, `scanner_order_table`.`merchant` AS `merchant`, `scanner_order_table`.`merchantLatlong` AS `merchantLatlong`, `scanner_order_table`.`merchantAddress` AS `merchantAddress`, `scanner_order_table`.`isChecked` AS `isChecked` FROM scanner_order_table";
        // Acquired with 0 arguments since the SQL has no placeholders. This single RoomSQLiteQuery
        // is reused by every rerun of call(), so call() closes only its cursor and leaves the
        // statement alone.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names the table whose writes trigger a rerun. false means the callable
        // is not wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[] {"scanner_order_table"}, false, new Callable<List<ConsignmentRecord>>() {
            @Override
            public List<ConsignmentRecord> call() {
                // Runs the SELECT. The false and null arguments ask for no copied cursor and no
                // cancellation signal. The cursor is read straight through once and is closed in
                // finally.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // getCount() sizes the list up front. For an empty table it is 0, the while
                    // loop never runs, and the callable returns an empty list rather than null.
                    final List<ConsignmentRecord> _result = new ArrayList<ConsignmentRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ConsignmentRecord _item;
                        // A new ConsignmentRecord is created for every row, so the lists from
                        // successive reruns share no objects.
                        _item = new ConsignmentRecord();
                        final int _tmpId;
                        // Cursor positions are one lower than bind positions. id is bound at 1 and
                        // read at 0, consignmentId is bound at 2 and read at 1, and so on up to
                        // isChecked, bound at 38 and read at 37.
                        _tmpId = _cursor.getInt(0);
                        _item.setId(_tmpId);
                        final String _tmpConsignmentId;
                        // String columns are checked with isNull first, so a stored NULL becomes a
                        // Java null instead of going through getString. Integer and double columns
                        // are read directly with no such check.
                        if (_cursor.isNull(1)) {
                            _tmpConsignmentId = null;
                        } else {
                            _tmpConsignmentId = _cursor.getString(1);
                        }
                        _item.setConsignmentId(_tmpConsignmentId);
                        final String _tmpOrderId;
                        if (_cursor.isNull(2)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(2);
                        }
                        _item.setOrderId(_tmpOrderId);
                        final String _tmpCustomerName;
                        if (_cursor.isNull(3)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(3);
                        }
                        _item.setCustomerName(_tmpCustomerName);
                        final String _tmpCustomerContact;
                        if (_cursor.isNull(4)) {
                            _tmpCustomerContact = null;
                        } else {
                            _tmpCustomerContact = _cursor.getString(4);
                        }
                        _item.setCustomerContact(_tmpCustomerContact);
                        final String _tmpDeliveryAddress;
                        if (_cursor.isNull(5)) {
                            _tmpDeliveryAddress = null;
                        } else {
                            _tmpDeliveryAddress = _cursor.getString(5);
                        }
                        _item.setDeliveryAddress(_tmpDeliveryAddress);
                        final int _tmpOriginCityId;
                        _tmpOriginCityId = _cursor.getInt(6);
                        _item.setOriginCityId(_tmpOriginCityId);
                        final String _tmpOriginCity;
                        if (_cursor.isNull(7)) {
                            _tmpOriginCity = null;
                        } else {
                            _tmpOriginCity = _cursor.getString(7);
                        }
                        _item.setOriginCity(_tmpOriginCity);
                        final int _tmpCityId;
                        _tmpCityId = _cursor.getInt(8);
                        _item.setCityId(_tmpCityId);
                        final String _tmpCity;
                        if (_cursor.isNull(9)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(9);
                        }
                        _item.setCity(_tmpCity);
                        final double _tmpEstimatedWeight;
                        _tmpEstimatedWeight = _cursor.getDouble(10);
                        _item.setEstimatedWeight(_tmpEstimatedWeight);
                        final double _tmpActualWeight;
                        _tmpActualWeight = _cursor.getDouble(11);
                        _item.setActualWeight(_tmpActualWeight);
                        final double _tmpRiderWeight;
                        _tmpRiderWeight = _cursor.getDouble(12);
                        _item.setRiderWeight(_tmpRiderWeight);
                        final String _tmpOrderLatlong;
                        if (_cursor.isNull(13)) {
                            _tmpOrderLatlong = null;
                        } else {
                            _tmpOrderLatlong = _cursor.getString(13);
                        }
                        _item.setOrderLatLong(_tmpOrderLatlong);
                        final String _tmpBookingDate;
                        if (_cursor.isNull(14)) {
                            _tmpBookingDate = null;
                        } else {
                            _tmpBookingDate = _cursor.getString(14);
                        }
                        _item.setBookingDate(_tmpBookingDate);
                        final int _tmpDeliveryTypeId;
                        _tmpDeliveryTypeId = _cursor.getInt(15);
                        _item.setDeliveryTypeId(_tmpDeliveryTypeId);
                        final String _tmpDeliveryType;
                        if (_cursor.isNull(16)) {
                            _tmpDeliveryType = null;
                        } else {
                            _tmpDeliveryType = _cursor.getString(16);
                        }
                        _item.setDeliveryType(_tmpDeliveryType);
                        final int _tmpRiderId;
                        _tmpRiderId = _cursor.getInt(17);
                        _item.setRiderId(_tmpRiderId);
                        final String _tmpRider;
                        if (_cursor.isNull(18)) {
                            _tmpRider = null;
                        } else {
                            _tmpRider = _cursor.getString(18);
                        }
                        _item.setRider(_tmpRider);
                        final String _tmpDeliveryDateWr;
                        if (_cursor.isNull(19)) {
                            _tmpDeliveryDateWr = null;
                        } else {
                            _tmpDeliveryDateWr = _cursor.getString(19);
                        }
                        _item.setDeliveryDateWr(_tmpDeliveryDateWr);
                        final int _tmpPaymentTypeId;
                        _tmpPaymentTypeId = _cursor.getInt(20);
                        _item.setPaymentTypeId(_tmpPaymentTypeId);
                        final String _tmpPaymentType;
                        if (_cursor.isNull(21)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(21);
                        }
                        _item.setPaymentType(_tmpPaymentType);
                        final double _tmpAmountToCollect;
                        _tmpAmountToCollect = _cursor.getDouble(22);
                        _item.setAmountToCollect(_tmpAmountToCollect);
                        final double _tmpAmountCollected;
                        _tmpAmountCollected = _cursor.getDouble(23);
                        _item.setAmountCollected(_tmpAmountCollected);
                        final int _tmpNoOfItems;
                        _tmpNoOfItems = _cursor.getInt(24);
                        // The noOfItems column at position 24 feeds setNumberOfItems, mirroring
                        // getNumberOfItems in the binder.
                        _item.setNumberOfItems(_tmpNoOfItems);
                        final int _tmpOrderStatusId;
                        _tmpOrderStatusId = _cursor.getInt(25);
                        _item.setOrderStatusId(_tmpOrderStatusId);
                        final String _tmpOrderStatus;
                        if (_cursor.isNull(26)) {
                            _tmpOrderStatus = null;
                        } else {
                            _tmpOrderStatus = _cursor.getString(26);
                        }
                        _item.setOrderStatus(_tmpOrderStatus);
                        final String _tmpCssClass;
                        if (_cursor.isNull(27)) {
                            _tmpCssClass = null;
                        } else {
                            _tmpCssClass = _cursor.getString(27);
                        }
                        _item.setCssClass(_tmpCssClass);
                        final int _tmpNoOfAttempts;
                        _tmpNoOfAttempts = _cursor.getInt(28);
                        _item.setNoOfAttempts(_tmpNoOfAttempts);
                        final int _tmpFailedAttempts;
                        _tmpFailedAttempts = _cursor.getInt(29);
                        _item.setFailedAttempts(_tmpFailedAttempts);
                        final String _tmpReason;
                        if (_cursor.isNull(30)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _cursor.getString(30);
                        }
                        _item.setReason(_tmpReason);
                        final String _tmpReasonReturn;
                        if (_cursor.isNull(31)) {
                            _tmpReasonReturn = null;
                        } else {
                            _tmpReasonReturn = _cursor.getString(31);
                        }
                        _item.setReasonReturn(_tmpReasonReturn);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(32);
                        _item.setStatus(_tmpStatus);
                        final int _tmpMerchantId;
                        _tmpMerchantId = _cursor.getInt(33);
                        _item.setMerchantId(_tmpMerchantId);
                        final String _tmpMerchant;
                        if (_cursor.isNull(34)) {
                            _tmpMerchant = null;
                        } else {
                            _tmpMerchant = _cursor.getString(34);
                        }
                        _item.setMerchant(_tmpMerchant);
                        final String _tmpMerchantLatlong;
                        if (_cursor.isNull(35)) {
                            _tmpMerchantLatlong = null;
                        } else {
                            _tmpMerchantLatlong = _cursor.getString(35);
                        }
                        _item.setMerchantLatLong(_tmpMerchantLatlong);
                        final String _tmpMerchantAddress;
                        if (_cursor.isNull(36)) {
                            _tmpMerchantAddress = null;
                        } else {
                            _tmpMerchantAddress = _cursor.getString(36);
                        }
                        _item.setMerchantAddress(_tmpMerchantAddress);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(37);
                        // Any non-zero value reads as true: 1 gives true, 0 gives false, and a
                        // stored 2 would also give true.
                        _tmpIsChecked = _tmp != 0;
                        // The isChecked column is stored in the record's confirmed property, the
                        // same property the binders read through isConfirmed().
                        _item.setConfirmed(_tmpIsChecked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on each run, whether the loop finishes or a read
                    // throws. _statement stays acquired for the next rerun.
                    _cursor.close();
                }
            }

            // Releases the query once the observed callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts the rows whose isChecked equals flag, stored as 1 or 0. With three rows holding 1, 0
     * and 1, countByFlag(true) binds 1 and returns 2, and countByFlag(false) binds 0 and returns
     * 1.
     */
    @Override
    public int countByFlag(boolean flag) {
        // COUNT(isChecked) counts only non-null isChecked values, and the WHERE clause already
        // keeps only non-null ones, so the result equals the number of matching rows. An aggregate
        // with no GROUP BY yields one row even when nothing matches, holding a count of 0.
        final String _sql = "SELECT COUNT(isChecked) FROM scanner_order_table WHERE isChecked = ?";
        // Acquires a pooled query sized for one argument. It is handed back by release() in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        final int _tmp = flag ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Room throws here when the call comes from within a suspending transaction. Each blocking
        // method in this class makes this check before it touches the database.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reads the count from the only column of the aggregate row. The else branch's 0
                // covers a cursor with no row at all.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Both the cursor close and release() sit in finally. They run on the normal return and
            // when reading the count throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes value as 1 or 0 into isChecked on every row, not just on chosen ones. setFlag(false)
     * sets isChecked to 0 across the whole table in one statement.
     */
    @Override
    public void setFlag(boolean value) {
        this.db.assertNotSuspendingTransaction();
        // acquire() hands out the shared compiled statement, and release(_stmt) in the finally
        // block frees it for the next caller.
        final SupportSQLiteStatement _stmt = this.clearCheckedStatement.acquire();
        final int _argIndex = 1;
        final int _tmp = value ? 1 : 0;
        // Binding happens before beginTransaction(), so a failure while binding never leaves a
        // transaction open.
        _stmt.bindLong(_argIndex, _tmp);
        // Keep executeUpdateDelete() between beginTransaction() and setTransactionSuccessful().
        // setTransactionSuccessful() is reached only if executeUpdateDelete() returns without
        // throwing, while endTransaction() in the finally block runs on both the success and the
        // failure path.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // The statement is handed back after endTransaction() on every path, including when
            // executeUpdateDelete() throws.
            this.clearCheckedStatement.release(_stmt);
        }
    }

    /**
     * Sets isChecked to value, as 1 or 0, on the rows whose consignmentId equals the argument. The
     * number of rows changed is not reported to the caller.
     */
    @Override
    public void setFlagWithKey(boolean value, String consignmentId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateCheckedByConsignmentStatement.acquire();
        final int _argIndex = 1;
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The consignmentId goes to parameter 2 because the SQL puts isChecked = ? before WHERE
        // consignmentId = ?. Swapping the two indexes would write the key into isChecked and look
        // rows up by the 0 or 1.
        final int _argIndex_1 = 2;
        // A null key is bound as SQL NULL, and since consignmentId = NULL is never true, the
        // update then matches no row and changes nothing.
        if (consignmentId == null) {
            _stmt.bindNull(_argIndex_1);
        } else {
            _stmt.bindString(_argIndex_1, consignmentId);
        }
        // As in setFlag(), the update runs inside its own transaction. If executeUpdateDelete()
        // throws, setTransactionSuccessful() is skipped and endTransaction() in finally rolls the
        // change back.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateCheckedByConsignmentStatement.release(_stmt);
        }
    }

    /**
     * Looks up one record by orderId, not by consignmentId, and returns null when no row matches.
     * It blocks the calling thread until the cursor has been read.
     */
    @Override
    public ConsignmentRecord getByKey(String orderId) {
        // SELECT * returns the columns in the table's own order, and this method does not rely on
        // that order: it asks the cursor for each column's index by name below.
        final String _sql = "SELECT * FROM scanner_order_table WHERE orderId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        this.db.assertNotSuspendingTransaction();
        // Runs the query with no copied cursor and no cancellation signal. Everything after this
        // call sits in try, so the cursor is always closed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Each index is looked up once, before any reading. getColumnIndexOrThrow throws when
            // a column is absent, so a table missing any of these 38 columns fails here instead of
            // producing a partly filled record.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
            final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
            final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfEstimatedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedWeight");
            final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
            final int _cursorIndexOfRiderWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "riderWeight");
            final int _cursorIndexOfOrderLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
            final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
            final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
            final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
            final int _cursorIndexOfDeliveryDateWr = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDateWr");
            final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfAmountToCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "amountToCollect");
            final int _cursorIndexOfAmountCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollected");
            final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfItems");
            final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
            final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "cssClass");
            final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
            final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
            final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
            final int _cursorIndexOfMerchantLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
            final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantAddress");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final ConsignmentRecord _result;
            // Only the first row is turned into a record. The query has no ORDER BY, so when
            // several rows share this orderId, the SQL does not fix which one comes first.
            if (_cursor.moveToFirst()) {
                _result = new ConsignmentRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpConsignmentId;
                if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
                    _tmpConsignmentId = null;
                } else {
                    _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
                }
                _result.setConsignmentId(_tmpConsignmentId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _result.setOrderId(_tmpOrderId);
                final String _tmpCustomerName;
                if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                    _tmpCustomerName = null;
                } else {
                    _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                }
                _result.setCustomerName(_tmpCustomerName);
                final String _tmpCustomerContact;
                if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
                    _tmpCustomerContact = null;
                } else {
                    _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
                }
                _result.setCustomerContact(_tmpCustomerContact);
                final String _tmpDeliveryAddress;
                if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
                    _tmpDeliveryAddress = null;
                } else {
                    _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
                }
                _result.setDeliveryAddress(_tmpDeliveryAddress);
                final int _tmpOriginCityId;
                _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
                _result.setOriginCityId(_tmpOriginCityId);
                final String _tmpOriginCity;
                if (_cursor.isNull(_cursorIndexOfOriginCity)) {
                    _tmpOriginCity = null;
                } else {
                    _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
                }
                _result.setOriginCity(_tmpOriginCity);
                final int _tmpCityId;
                _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                _result.setCityId(_tmpCityId);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _result.setCity(_tmpCity);
                final double _tmpEstimatedWeight;
                _tmpEstimatedWeight = _cursor.getDouble(_cursorIndexOfEstimatedWeight);
                _result.setEstimatedWeight(_tmpEstimatedWeight);
                final double _tmpActualWeight;
                _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
                _result.setActualWeight(_tmpActualWeight);
                final double _tmpRiderWeight;
                _tmpRiderWeight = _cursor.getDouble(_cursorIndexOfRiderWeight);
                _result.setRiderWeight(_tmpRiderWeight);
                final String _tmpOrderLatlong;
                if (_cursor.isNull(_cursorIndexOfOrderLatlong)) {
                    _tmpOrderLatlong = null;
                } else {
                    _tmpOrderLatlong = _cursor.getString(_cursorIndexOfOrderLatlong);
                }
                _result.setOrderLatLong(_tmpOrderLatlong);
                final String _tmpBookingDate;
                if (_cursor.isNull(_cursorIndexOfBookingDate)) {
                    _tmpBookingDate = null;
                } else {
                    _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
                }
                _result.setBookingDate(_tmpBookingDate);
                final int _tmpDeliveryTypeId;
                _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
                _result.setDeliveryTypeId(_tmpDeliveryTypeId);
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                _result.setDeliveryType(_tmpDeliveryType);
                final int _tmpRiderId;
                _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
                _result.setRiderId(_tmpRiderId);
                final String _tmpRider;
                if (_cursor.isNull(_cursorIndexOfRider)) {
                    _tmpRider = null;
                } else {
                    _tmpRider = _cursor.getString(_cursorIndexOfRider);
                }
                _result.setRider(_tmpRider);
                final String _tmpDeliveryDateWr;
                if (_cursor.isNull(_cursorIndexOfDeliveryDateWr)) {
                    _tmpDeliveryDateWr = null;
                } else {
                    _tmpDeliveryDateWr = _cursor.getString(_cursorIndexOfDeliveryDateWr);
                }
                _result.setDeliveryDateWr(_tmpDeliveryDateWr);
                final int _tmpPaymentTypeId;
                _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
                _result.setPaymentTypeId(_tmpPaymentTypeId);
                final String _tmpPaymentType;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmpPaymentType = null;
                } else {
                    _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                }
                _result.setPaymentType(_tmpPaymentType);
                final double _tmpAmountToCollect;
                _tmpAmountToCollect = _cursor.getDouble(_cursorIndexOfAmountToCollect);
                _result.setAmountToCollect(_tmpAmountToCollect);
                final double _tmpAmountCollected;
                _tmpAmountCollected = _cursor.getDouble(_cursorIndexOfAmountCollected);
                _result.setAmountCollected(_tmpAmountCollected);
                final int _tmpNoOfItems;
                _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
                _result.setNumberOfItems(_tmpNoOfItems);
                final int _tmpOrderStatusId;
                _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
                _result.setOrderStatusId(_tmpOrderStatusId);
                final String _tmpOrderStatus;
                if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
                    _tmpOrderStatus = null;
                } else {
                    _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                }
                _result.setOrderStatus(_tmpOrderStatus);
                final String _tmpCssClass;
                if (_cursor.isNull(_cursorIndexOfCssClass)) {
                    _tmpCssClass = null;
                } else {
                    _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
                }
                _result.setCssClass(_tmpCssClass);
                final int _tmpNoOfAttempts;
                _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
                _result.setNoOfAttempts(_tmpNoOfAttempts);
                final int _tmpFailedAttempts;
                _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
                _result.setFailedAttempts(_tmpFailedAttempts);
                final String _tmpReason;
                if (_cursor.isNull(_cursorIndexOfReason)) {
                    _tmpReason = null;
                } else {
                    _tmpReason = _cursor.getString(_cursorIndexOfReason);
                }
                _result.setReason(_tmpReason);
                final String _tmpReasonReturn;
                if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
                    _tmpReasonReturn = null;
                } else {
                    _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
                }
                _result.setReasonReturn(_tmpReasonReturn);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpMerchantId;
                _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
                _result.setMerchantId(_tmpMerchantId);
                final String _tmpMerchant;
                if (_cursor.isNull(_cursorIndexOfMerchant)) {
                    _tmpMerchant = null;
                } else {
                    _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
                }
                _result.setMerchant(_tmpMerchant);
                final String _tmpMerchantLatlong;
                if (_cursor.isNull(_cursorIndexOfMerchantLatlong)) {
                    _tmpMerchantLatlong = null;
                } else {
                    _tmpMerchantLatlong = _cursor.getString(_cursorIndexOfMerchantLatlong);
                }
                _result.setMerchantLatLong(_tmpMerchantLatlong);
                final String _tmpMerchantAddress;
                if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
                    _tmpMerchantAddress = null;
                } else {
                    _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
                }
                _result.setMerchantAddress(_tmpMerchantAddress);
                final boolean _tmpIsChecked;
                final int _tmp;
                // The same != 0 rule as in observeAll: any non-zero stored value sets confirmed to
                // true.
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                _result.setConfirmed(_tmpIsChecked);
            } else {
                // No matching row gives null, so callers must check the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released both when the method returns and
            // when it throws. Releasing hands the RoomSQLiteQuery back for reuse, so _statement
            // must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes each row whose isChecked equals flag, as 1 or 0. With rows holding 1, 0 and 1,
     * deleteByFlag(true) removes two rows and leaves one. The deleted-row count from
     * executeUpdateDelete() is discarded.
     */
    @Override
    public void deleteByFlag(boolean flag) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteCheckedStatement.acquire();
        final int _argIndex = 1;
        final int _tmp = flag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The delete sits inside its own transaction. A throw from executeUpdateDelete() skips
        // setTransactionSuccessful(), and endTransaction() then rolls the delete back.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCheckedStatement.release(_stmt);
        }
    }

    /**
     * Empties scanner_order_table in one transaction. Any active LiveData from observeAll is told
     * about the write through the invalidation tracker, and its rerun then finds no rows.
     */
    @Override
    public void clearAll() {
        this.db.assertNotSuspendingTransaction();
        // deleteAllStatement has no placeholders, so it is executed as soon as it is acquired,
        // with nothing bound.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * The same lookup as getByKey, but matching consignmentId, the column the update and delete
     * adapters also use as their key. It returns the first matching row or null.
     */
    @Override
    public ConsignmentRecord findByKey(String consignmentId) {
        final String _sql = "SELECT * FROM scanner_order_table WHERE consignmentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (consignmentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, consignmentId);
        }
        // The guard runs after binding but before the query, as in getByKey, so nothing reaches
        // the database from within a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
            final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
            final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfEstimatedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedWeight");
            final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
            final int _cursorIndexOfRiderWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "riderWeight");
            final int _cursorIndexOfOrderLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
            final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
            final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
            final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
            final int _cursorIndexOfDeliveryDateWr = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDateWr");
            final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfAmountToCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "amountToCollect");
            final int _cursorIndexOfAmountCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollected");
            final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfItems");
            final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
            final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "cssClass");
            final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
            final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
            final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
            final int _cursorIndexOfMerchantLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
            final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantAddress");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final ConsignmentRecord _result;
            // There is no ORDER BY here either, so among several rows sharing a consignmentId the
            // SQL does not fix which one is returned.
            if (_cursor.moveToFirst()) {
                _result = new ConsignmentRecord();
                final int _tmpId;
                // Reads use the indices found by name above, so these lines do not depend on the
                // column order that SELECT * produces.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpConsignmentId;
                if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
                    _tmpConsignmentId = null;
                } else {
                    _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
                }
                _result.setConsignmentId(_tmpConsignmentId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _result.setOrderId(_tmpOrderId);
                final String _tmpCustomerName;
                if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                    _tmpCustomerName = null;
                } else {
                    _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                }
                _result.setCustomerName(_tmpCustomerName);
                final String _tmpCustomerContact;
                if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
                    _tmpCustomerContact = null;
                } else {
                    _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
                }
                _result.setCustomerContact(_tmpCustomerContact);
                final String _tmpDeliveryAddress;
                if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
                    _tmpDeliveryAddress = null;
                } else {
                    _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
                }
                _result.setDeliveryAddress(_tmpDeliveryAddress);
                final int _tmpOriginCityId;
                _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
                _result.setOriginCityId(_tmpOriginCityId);
                final String _tmpOriginCity;
                if (_cursor.isNull(_cursorIndexOfOriginCity)) {
                    _tmpOriginCity = null;
                } else {
                    _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
                }
                _result.setOriginCity(_tmpOriginCity);
                final int _tmpCityId;
                _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                _result.setCityId(_tmpCityId);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _result.setCity(_tmpCity);
                final double _tmpEstimatedWeight;
                _tmpEstimatedWeight = _cursor.getDouble(_cursorIndexOfEstimatedWeight);
                _result.setEstimatedWeight(_tmpEstimatedWeight);
                final double _tmpActualWeight;
                _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
                _result.setActualWeight(_tmpActualWeight);
                final double _tmpRiderWeight;
                _tmpRiderWeight = _cursor.getDouble(_cursorIndexOfRiderWeight);
                _result.setRiderWeight(_tmpRiderWeight);
                final String _tmpOrderLatlong;
                if (_cursor.isNull(_cursorIndexOfOrderLatlong)) {
                    _tmpOrderLatlong = null;
                } else {
                    _tmpOrderLatlong = _cursor.getString(_cursorIndexOfOrderLatlong);
                }
                _result.setOrderLatLong(_tmpOrderLatlong);
                final String _tmpBookingDate;
                if (_cursor.isNull(_cursorIndexOfBookingDate)) {
                    _tmpBookingDate = null;
                } else {
                    _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
                }
                _result.setBookingDate(_tmpBookingDate);
                final int _tmpDeliveryTypeId;
                _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
                _result.setDeliveryTypeId(_tmpDeliveryTypeId);
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                _result.setDeliveryType(_tmpDeliveryType);
                final int _tmpRiderId;
                _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
                _result.setRiderId(_tmpRiderId);
                final String _tmpRider;
                if (_cursor.isNull(_cursorIndexOfRider)) {
                    _tmpRider = null;
                } else {
                    _tmpRider = _cursor.getString(_cursorIndexOfRider);
                }
                _result.setRider(_tmpRider);
                final String _tmpDeliveryDateWr;
                if (_cursor.isNull(_cursorIndexOfDeliveryDateWr)) {
                    _tmpDeliveryDateWr = null;
                } else {
                    _tmpDeliveryDateWr = _cursor.getString(_cursorIndexOfDeliveryDateWr);
                }
                _result.setDeliveryDateWr(_tmpDeliveryDateWr);
                final int _tmpPaymentTypeId;
                _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
                _result.setPaymentTypeId(_tmpPaymentTypeId);
                final String _tmpPaymentType;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmpPaymentType = null;
                } else {
                    _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                }
                _result.setPaymentType(_tmpPaymentType);
                final double _tmpAmountToCollect;
                _tmpAmountToCollect = _cursor.getDouble(_cursorIndexOfAmountToCollect);
                _result.setAmountToCollect(_tmpAmountToCollect);
                final double _tmpAmountCollected;
                _tmpAmountCollected = _cursor.getDouble(_cursorIndexOfAmountCollected);
                _result.setAmountCollected(_tmpAmountCollected);
                final int _tmpNoOfItems;
                _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
                _result.setNumberOfItems(_tmpNoOfItems);
                final int _tmpOrderStatusId;
                _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
                _result.setOrderStatusId(_tmpOrderStatusId);
                final String _tmpOrderStatus;
                if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
                    _tmpOrderStatus = null;
                } else {
                    _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                }
                _result.setOrderStatus(_tmpOrderStatus);
                final String _tmpCssClass;
                if (_cursor.isNull(_cursorIndexOfCssClass)) {
                    _tmpCssClass = null;
                } else {
                    _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
                }
                _result.setCssClass(_tmpCssClass);
                final int _tmpNoOfAttempts;
                _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
                _result.setNoOfAttempts(_tmpNoOfAttempts);
                final int _tmpFailedAttempts;
                _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
                _result.setFailedAttempts(_tmpFailedAttempts);
                final String _tmpReason;
                if (_cursor.isNull(_cursorIndexOfReason)) {
                    _tmpReason = null;
                } else {
                    _tmpReason = _cursor.getString(_cursorIndexOfReason);
                }
                _result.setReason(_tmpReason);
                final String _tmpReasonReturn;
                if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
                    _tmpReasonReturn = null;
                } else {
                    _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
                }
                _result.setReasonReturn(_tmpReasonReturn);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpMerchantId;
                _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
                _result.setMerchantId(_tmpMerchantId);
                final String _tmpMerchant;
                if (_cursor.isNull(_cursorIndexOfMerchant)) {
                    _tmpMerchant = null;
                } else {
                    _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
                }
                _result.setMerchant(_tmpMerchant);
                final String _tmpMerchantLatlong;
                if (_cursor.isNull(_cursorIndexOfMerchantLatlong)) {
                    _tmpMerchantLatlong = null;
                } else {
                    _tmpMerchantLatlong = _cursor.getString(_cursorIndexOfMerchantLatlong);
                }
                _result.setMerchantLatLong(_tmpMerchantLatlong);
                final String _tmpMerchantAddress;
                if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
                    _tmpMerchantAddress = null;
                } else {
                    _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
                }
                _result.setMerchantAddress(_tmpMerchantAddress);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                _result.setConfirmed(_tmpIsChecked);
            } else {
                // null when the key matches nothing, including a null key, because consignmentId =
                // NULL matches no row.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the record, or replaces a clashing row, and returns the SQLite row id of the written
     * row as reported by insertAndReturnId().
     */
    @Override
    public long insert(ConsignmentRecord entity) {
        // The check comes before beginTransaction(), so a call from within a suspending
        // transaction fails before this method opens a transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if insertAndReturnId() returns normally.
            // If it throws, finally still runs endTransaction() and the exception propagates with
            // nothing returned.
            final long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction() runs after the return value has been computed, so the transaction
            // is committed or rolled back before the caller receives the id.
            this.db.endTransaction();
        }
    }
}
