package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.consignment.Consignment;
import app.consignment.ParcelableConsignment;
import org.joda.time.DateTime;
import app.prefs.DateConverter;

/**
 * Room data access for two tables: orderDetail_table, whose rows map to Consignment, and
 * ManifestOrder_table, whose rows map to ParcelableConsignment. Many Java property names differ
 * from the column that stores them. For example, getCssClass() is written to statusColor and
 * isVerified() to isTransit. So when you add or move a field, find its slot from the column list
 * in the SQL, not from the property name. Methods that return a plain value or list run on the
 * calling thread and block it. Methods that return LiveData run their query on Room's executor
 * each time a watched table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDaoImpl implements MainDao {
  // Every adapter, shared statement and query in this class runs against this one database. It
  // also provides the invalidation tracker that reruns the LiveData queries.
  private final RoomDatabase database;

  // Writes all 44 orderDetail_table columns with INSERT OR REPLACE. Within this class only
  // insertRecordRow uses it.
  private final EntityInsertionAdapter<Consignment> insertOrderDetailAdapter;

  // Writes the seven ManifestOrder_table columns with INSERT OR REPLACE.
  private final EntityInsertionAdapter<ParcelableConsignment> insertManifestOrderAdapter;

  // Deletes one orderDetail_table row per Consignment, matched on consignmentId alone. No other
  // field of the object is read.
  private final EntityDeletionOrUpdateAdapter<Consignment> deleteOrderDetailAdapter;

  // Deletes ManifestOrder_table rows matched on consignmentID alone. Note the upper-case ID in
  // this table's column name.
  private final EntityDeletionOrUpdateAdapter<ParcelableConsignment> deleteManifestOrderAdapter;

  // Rewrites all 44 orderDetail_table columns of the row whose consignmentId equals the object's.
  // An object whose id is in no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Consignment> updateOrderDetailAdapter;

  // Rewrites all seven ManifestOrder_table columns of the row keyed by the object's consignmentID.
  // It never inserts a missing row.
  private final EntityDeletionOrUpdateAdapter<ParcelableConsignment> updateManifestOrderAdapter;

  // A partial update of five status columns, keyed on consignmentId. The compiled statement is
  // reused on each call of insertRecord.
  private final SharedSQLiteStatement updateOrderStatusStatement;

  private final SharedSQLiteStatement deleteAllOrderDetailsStatement;

  // Empties ManifestOrder_table completely. It has no WHERE clause.
  private final SharedSQLiteStatement deleteAllManifestOrdersStatement;

  // Deletes ManifestOrder_table rows by a consignmentID passed in directly, rather than read from
  // an object as the adapter does.
  private final SharedSQLiteStatement deleteManifestOrderStatement;

  // Builds every adapter and shared statement once per DAO. Creating them compiles nothing; each
  // compiles its SQL the first time it is acquired.
  public OrderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertOrderDetailAdapter = new EntityInsertionAdapter<Consignment>(database) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indexes below: index n in bind() fills the
        // n-th column named here, 44 in all. With OR REPLACE, inserting a key that already exists
        // removes the old row first and writes this one in its place, instead of failing.
        return "INSERT OR REPLACE INTO `orderDetail_table` (`consignmentId`,`orderId`,`customerName`,`customerContact`,`deliveryAddress`,`originCityId`,`originCity`,`destinationCityId`,`destinationCity`,`orderLatlong`,`deliveryType`,`riderId`,`deliveryTypeId`,`paymentType`,`rider`,`orderStatusId`,`orderStatus`,`statusColor`,`paymentTypeId`,`noOfAttempts`,`failedAttempts`,`reason`,`transitDate`,`merchantId`,`merchantName`,`merchantLatlong`,`merchant_address`,`reasonReturn`,`statusLatLng`,`isChecked`,`isSynced`,`actualWeight`,`sealNumber`,`transitDetailId`,`isTransit`,`position`,`isReceive`,`collectedDateTime`,`isCampaign`,`isOmniCampaign`,`destWarehouseId`,`destWarehouseTitle`,`branchCity`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Consignment value) {
        // Null values are bound as SQL NULL, not as an empty string, so a later read can tell an
        // absent value from "".
        if (value.getConsignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConsignmentId());
        }
        if (value.getOrderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrderId());
        }
        if (value.getCustomerName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCustomerName());
        }
        if (value.getCustomerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCustomerContact());
        }
        if (value.getDeliveryAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeliveryAddress());
        }
        // Boxed Integer ids are unboxed only after the null check. Passing a null Integer straight
        // to bindLong would throw NullPointerException.
        if (value.getOriginCityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getOriginCityId());
        }
        if (value.getOriginCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOriginCity());
        }
        // Column 8, destinationCityId, takes getCityId(), and column 9, destinationCity, takes
        // getCity(). The origin pair above keeps matching names.
        if (value.getCityId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getCityId());
        }
        if (value.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCity());
        }
        if (value.getOrderLatLong() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOrderLatLong());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDeliveryType());
        }
        if (value.getRiderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getRiderId());
        }
        // deliveryTypeId is a primitive int on Consignment, so it is always written as a number.
        // This adapter never puts NULL in that column.
        statement.bindLong(13, value.getDeliveryTypeId());
        if (value.getPaymentType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getPaymentType());
        }
        if (value.getRider() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getRider());
        }
        if (value.getOrderStatusId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getOrderStatusId());
        }
        if (value.getOrderStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getOrderStatus());
        }
        // Column 18 is statusColor, but its value comes from getCssClass(). Every reader maps
        // statusColor back through setCssClass(), so the round trip is consistent even though the
        // names differ.
        if (value.getCssClass() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCssClass());
        }
        // paymentTypeId is also a primitive and is written without a null check, like
        // deliveryTypeId.
        statement.bindLong(19, value.getPaymentTypeId());
        if (value.getNoOfAttempts() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getNoOfAttempts());
        }
        if (value.getFailedAttempts() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getFailedAttempts());
        }
        if (value.getReason() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getReason());
        }
        // Column 23, transitDate, holds the text form of the public originLocation field, produced
        // by DateConverter.formatDate. A null result is stored as NULL. Every query that filters
        // on transitDate formats its date argument with the same converter, so both sides must go
        // through this one method or equal dates will stop matching.
        final String _tmp = DateConverter.formatDate(value.originLocation);
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp);
        }
        if (value.getMerchantId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getMerchantId());
        }
        if (value.getMerchant() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getMerchant());
        }
        if (value.getMerchantLatLong() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getMerchantLatLong());
        }
        if (value.getMerchantAddress() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getMerchantAddress());
        }
        if (value.getReasonReturn() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReasonReturn());
        }
        // Column 29, statusLatLng, is filled from getRemarks(). The readers put it back through
        // setRemarks().
        if (value.getRemarks() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getRemarks());
        }
        // Booleans are stored as 1 for true and 0 for false. Column 30, isChecked, comes from
        // isFlagged(), and column 31, isSynced, comes from isExchangeable().
        final int _tmp_1 = value.isFlagged() ? 1 : 0;
        statement.bindLong(30, _tmp_1);
        final int _tmp_2 = value.isExchangeable() ? 1 : 0;
        statement.bindLong(31, _tmp_2);
        // actualWeight is bound as a double and is stored even when it is 0.0.
        statement.bindDouble(32, value.getActualWeight());
        // Column 33, sealNumber, is the value that the group argument is compared with in
        // getRecordByKey, findRecord, getRecordsByGroup and observeRecordsSorted.
        statement.bindLong(33, value.getSealNumber());
        if (value.getTransitDetailId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, value.getTransitDetailId());
        }
        // Column 35, isTransit, comes from isVerified(). This is the column that getRecordByName,
        // findGroupByName and observeRecordsPage compare with their isTransit argument, so the
        // flag a caller sets through setVerified decides which of those lookups can find the row.
        final int _tmp_3 = value.isVerified() ? 1 : 0;
        statement.bindLong(35, _tmp_3);
        // Column 36, position, is fed from getScanCount() and receives NULL when that Integer is
        // null.
        if (value.getScanCount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, value.getScanCount());
        }
        // Column 37, isReceive, comes from isSigned().
        final int _tmp_4 = value.isSigned() ? 1 : 0;
        statement.bindLong(37, _tmp_4);
        if (value.getCollectedDatetime() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getCollectedDatetime());
        }
        // Column 39, isCampaign, comes from isComplain(). Column 40, isOmniCampaign, keeps the
        // same name on both sides.
        final int _tmp_5 = value.isComplain() ? 1 : 0;
        statement.bindLong(39, _tmp_5);
        final int _tmp_6 = value.isOmniCampaign() ? 1 : 0;
        statement.bindLong(40, _tmp_6);
        // Column 41, destWarehouseId, is filled from getWarehouseId(). That getter returns a
        // primitive, so this adapter never writes NULL here.
        statement.bindLong(41, value.getWarehouseId());
        if (value.getWarehouseTitle() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getWarehouseTitle());
        }
        // Column 43, branchCity, is written as an integer from getCityFlag().
        statement.bindLong(43, value.getCityFlag());
        // Column 44, created_at, holds the formatDate text of the public destinationLocation
        // field. observeRecordsByFilter sorts on this string, so that order is the text order of
        // whatever formatDate produces.
        final String _tmp_7 = DateConverter.formatDate(value.destinationLocation);
        if (_tmp_7 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmp_7);
        }
      }
    };
    this.insertManifestOrderAdapter = new EntityInsertionAdapter<ParcelableConsignment>(database) {
      @Override
      public String createQuery() {
        // There are seven columns. Bind index 3, isChecked, takes isSelected(); index 4,
        // manifestBagID, takes getLabel(); index 5, isPicked, takes isScanned(); index 6,
        // isSynced, takes isVerified(). OR REPLACE swaps out any existing row with the same key.
        return "INSERT OR REPLACE INTO `ManifestOrder_table` (`consignmentID`,`deliveryAddress`,`isChecked`,`manifestBagID`,`isPicked`,`isSynced`,`position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParcelableConsignment value) {
        // The consignmentID key may be bound as NULL. A row written that way can never be found by
        // getGroupByName, because = NULL is never true.
        if (value.getConsignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConsignmentId());
        }
        if (value.getDeliveryAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeliveryAddress());
        }
        // Column 3, isChecked, stores isSelected() as 1 or 0.
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Column 4, manifestBagID, stores getLabel() and may be NULL.
        if (value.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabel());
        }
        // Column 5, isPicked, stores isScanned(). countByFlag and getGroupsByFlag filter on it.
        final int _tmp_1 = value.isScanned() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // Column 6, isSynced, stores isVerified().
        final int _tmp_2 = value.isVerified() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // position is a primitive int and is always written. The list queries sort by it in
        // ascending order.
        statement.bindLong(7, value.getPosition());
      }
    };
    this.deleteOrderDetailAdapter = new EntityDeletionOrUpdateAdapter<Consignment>(database) {
      @Override
      public String createQuery() {
        // The match is on consignmentId only, so any object carrying the same id deletes the same
        // row, whatever its other fields hold.
        return "DELETE FROM `orderDetail_table` WHERE `consignmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Consignment value) {
        // A null id binds NULL. Since consignmentId = NULL is never true in SQL, such an object
        // deletes nothing.
        if (value.getConsignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConsignmentId());
        }
      }
    };
    this.deleteManifestOrderAdapter = new EntityDeletionOrUpdateAdapter<ParcelableConsignment>(database) {
      @Override
      public String createQuery() {
        // The match is on consignmentID only. Position, flags and the other fields of the object
        // play no part.
        return "DELETE FROM `ManifestOrder_table` WHERE `consignmentID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParcelableConsignment value) {
        // As with the order delete, a null id binds NULL and matches no row.
        if (value.getConsignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConsignmentId());
        }
      }
    };
    this.updateOrderDetailAdapter = new EntityDeletionOrUpdateAdapter<Consignment>(database) {
      @Override
      public String createQuery() {
        // There are 45 placeholders: 44 SET values in the same order as the insert adapter, then
        // the consignmentId key. OR ABORT means a constraint failure stops this statement, undoes
        // what it changed and throws SQLiteConstraintException. The caller's transaction is then
        // never marked successful, so it rolls back.
        return "UPDATE OR ABORT `orderDetail_table` SET `consignmentId` = ?,`orderId` = ?,`customerName` = ?,`customerContact` = ?,`deliveryAddress` = ?,`originCityId` = ?,`originCity` = ?,`destinationCityId` = ?,`destinationCity` = ?,`orderLatlong` = ?,`deliveryType` = ?,`riderId` = ?,`deliveryTypeId` = ?,`paymentType` = ?,`rider` = ?,`orderStatusId` = ?,`orderStatus` = ?,`statusColor` = ?,`paymentTypeId` = ?,`noOfAttempts` = ?,`failedAttempts` = ?,`reason` = ?,`transitDate` = ?,`merchantId` = ?,`merchantName` = ?,`merchantLatlong` = ?,`merchant_address` = ?,`reasonReturn` = ?,`statusLatLng` = ?,`isChecked` = ?,`isSynced` = ?,`actualWeight` = ?,`sealNumber` = ?,`transitDetailId` = ?,`isTransit` = ?,`position` = ?,`isReceive` = ?,`collectedDateTime` = ?,`isCampaign` = ?,`isOmniCampaign` = ?,`destWarehouseId` = ?,`destWarehouseTitle` = ?,`branchCity` = ?,`created_at` = ? WHERE `consignmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Consignment value) {
        // Binds 1 to 44 mirror the insert adapter index for index. When a column is added, update
        // both lists and the readers together, or values land in the wrong column.
        if (value.getConsignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConsignmentId());
        }
        if (value.getOrderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrderId());
        }
        if (value.getCustomerName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCustomerName());
        }
        if (value.getCustomerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCustomerContact());
        }
        if (value.getDeliveryAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeliveryAddress());
        }
        // Each nullable Integer is null-checked before unboxing, exactly as in the insert adapter.
        if (value.getOriginCityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getOriginCityId());
        }
        if (value.getOriginCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOriginCity());
        }
        // Index 8 is destinationCityId, fed from getCityId(), the same as in the insert adapter.
        if (value.getCityId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getCityId());
        }
        if (value.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCity());
        }
        if (value.getOrderLatLong() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOrderLatLong());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDeliveryType());
        }
        if (value.getRiderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getRiderId());
        }
        statement.bindLong(13, value.getDeliveryTypeId());
        if (value.getPaymentType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getPaymentType());
        }
        if (value.getRider() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getRider());
        }
        if (value.getOrderStatusId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getOrderStatusId());
        }
        if (value.getOrderStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getOrderStatus());
        }
        // Index 18, statusColor, again takes getCssClass().
        if (value.getCssClass() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCssClass());
        }
        statement.bindLong(19, value.getPaymentTypeId());
        if (value.getNoOfAttempts() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getNoOfAttempts());
        }
        if (value.getFailedAttempts() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getFailedAttempts());
        }
        if (value.getReason() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getReason());
        }
        // Index 23 uses the same formatDate conversion as the insert adapter, so an update keeps
        // transitDate text comparable with the lookups.
        final String _tmp = DateConverter.formatDate(value.originLocation);
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp);
        }
        if (value.getMerchantId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getMerchantId());
        }
        if (value.getMerchant() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getMerchant());
        }
        if (value.getMerchantLatLong() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getMerchantLatLong());
        }
        if (value.getMerchantAddress() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getMerchantAddress());
        }
        if (value.getReasonReturn() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReasonReturn());
        }
        // Index 29, statusLatLng, takes getRemarks() here as well.
        if (value.getRemarks() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getRemarks());
        }
        // isChecked and isSynced are rewritten from isFlagged() and isExchangeable() as 1 or 0.
        final int _tmp_1 = value.isFlagged() ? 1 : 0;
        statement.bindLong(30, _tmp_1);
        final int _tmp_2 = value.isExchangeable() ? 1 : 0;
        statement.bindLong(31, _tmp_2);
        statement.bindDouble(32, value.getActualWeight());
        // sealNumber is overwritten too, so an update can move a row out of one group and into
        // another.
        statement.bindLong(33, value.getSealNumber());
        if (value.getTransitDetailId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, value.getTransitDetailId());
        }
        // isTransit is rewritten from isVerified(). Changing that flag changes which isTransit
        // lookups can find the row.
        final int _tmp_3 = value.isVerified() ? 1 : 0;
        statement.bindLong(35, _tmp_3);
        // position is written from getScanCount() and becomes NULL when that is null.
        if (value.getScanCount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, value.getScanCount());
        }
        // isReceive comes from isSigned().
        final int _tmp_4 = value.isSigned() ? 1 : 0;
        statement.bindLong(37, _tmp_4);
        if (value.getCollectedDatetime() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getCollectedDatetime());
        }
        // isCampaign comes from isComplain(); isOmniCampaign follows at index 40.
        final int _tmp_5 = value.isComplain() ? 1 : 0;
        statement.bindLong(39, _tmp_5);
        final int _tmp_6 = value.isOmniCampaign() ? 1 : 0;
        statement.bindLong(40, _tmp_6);
        // destWarehouseId is a primitive and is always written.
        statement.bindLong(41, value.getWarehouseId());
        if (value.getWarehouseTitle() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getWarehouseTitle());
        }
        // branchCity is written from getCityFlag().
        statement.bindLong(43, value.getCityFlag());
        // created_at is regenerated from destinationLocation, so updating a row can change where
        // it sorts in observeRecordsByFilter.
        final String _tmp_7 = DateConverter.formatDate(value.destinationLocation);
        if (_tmp_7 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmp_7);
        }
        // Index 45 is the WHERE key. It reads the same getConsignmentId() as index 1, so SET
        // consignmentId always writes back the id it matched on: an update cannot move a row to a
        // different id.
        if (value.getConsignmentId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getConsignmentId());
        }
      }
    };
    this.updateManifestOrderAdapter = new EntityDeletionOrUpdateAdapter<ParcelableConsignment>(database) {
      @Override
      public String createQuery() {
        // There are eight placeholders: seven SET values and the consignmentID key at index 8.
        return "UPDATE OR ABORT `ManifestOrder_table` SET `consignmentID` = ?,`deliveryAddress` = ?,`isChecked` = ?,`manifestBagID` = ?,`isPicked` = ?,`isSynced` = ?,`position` = ? WHERE `consignmentID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParcelableConsignment value) {
        // Index 1 rewrites the key with the same id used to find the row at index 8.
        if (value.getConsignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getConsignmentId());
        }
        if (value.getDeliveryAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeliveryAddress());
        }
        // isChecked is written from isSelected().
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // manifestBagID is written from getLabel().
        if (value.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabel());
        }
        // isPicked is written from isScanned(). Toggling it moves the row between the two results
        // of countByFlag.
        final int _tmp_1 = value.isScanned() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // isSynced is written from isVerified().
        final int _tmp_2 = value.isVerified() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // Overwriting position changes where the row appears in the ordered group lists.
        statement.bindLong(7, value.getPosition());
        // Index 8 repeats the id from index 1, so the row is located and rewritten under the same
        // id.
        if (value.getConsignmentId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getConsignmentId());
        }
      }
    };
    this.updateOrderStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The placeholder order is orderStatusId, orderStatus, statusColor, riderId, isChecked,
        // then consignmentId in the WHERE clause. insertRecord binds in this order, which differs
        // from its parameter order.
        final String _query = "UPDATE orderDetail_table SET orderStatusId = ?, orderStatus = ?, statusColor = ?, riderId = ? , isChecked = ? WHERE consignmentId = ? ";
        return _query;
      }
    };
    this.deleteAllOrderDetailsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orderDetail_table";
        return _query;
      }
    };
    this.deleteAllManifestOrdersStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The table name is lower case here. SQLite table names ignore case, so this empties
        // ManifestOrder_table.
        final String _query = "DELETE FROM manifestorder_table";
        return _query;
      }
    };
    this.deleteManifestOrderStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row whose consignmentID matches. A null argument binds NULL and matches
        // none.
        final String _query = "DELETE FROM ManifestOrder_table WHERE consignmentID = ? ";
        return _query;
      }
    };
  }

  // Returns no classes: this DAO needs no provided type converters, because the date columns go
  // through static DateConverter calls written directly in the code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes every column of the existing row that has the consignment's id. If no row has that id,
  // nothing happens; this call does not insert.
  @Override
  public void updateRecord(Consignment consignment) {
    // Each blocking call first checks that it is not running on a thread that inherited a
    // suspending Room transaction without being inside it. In that case Room throws instead of
    // running the statement outside that transaction.
    database.assertNotSuspendingTransaction();
    // Even a single UPDATE is wrapped in a transaction, so a failure rolls back and the exception
    // still reaches the caller.
    database.beginTransaction();
    try {
      // The count of rows changed by handle is dropped, so callers cannot tell whether a row
      // matched.
      updateOrderDetailAdapter.handle(consignment);
      // Only this mark makes endTransaction commit. If handle throws, the mark is skipped and the
      // change is rolled back.
      database.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure, so the transaction is never left open on this
      // connection.
      database.endTransaction();
    }
  }

  // Returns the first orderDetail_table row with this consignmentId, sealNumber and transitDate,
  // or null when none match. A null id, or a date that formats to null, binds NULL; since = NULL
  // is never true, those calls always return null.
  @Override
  public Consignment getRecordByKey(final String id, final int group, final DateTime date) {
    // The date is compared as text. A row matches only when its transitDate string equals
    // formatDate(date). For example, a row written with originLocation D matches a call whose date
    // formats to the same string as D.
    final String _sql = "SELECT * FROM orderDetail_table WHERE consignmentId = ? AND sealNumber = ?  AND transitDate = ?";
    // Takes a pooled query object with room for three arguments. It is handed back through
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // group is an int compared against the integer sealNumber column.
    _statement.bindLong(_argIndex, group);
    _argIndex = 3;
    final String _tmp = DateConverter.formatDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Checked before touching the database, so a call from the wrong transaction context fails
    // before any cursor is opened.
    database.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread. Room rejects this on the main thread unless the
    // database was built to allow it.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // With SELECT *, columns are found by name, so the table's physical column order does not
      // matter here. If a column is missing, getColumnIndexOrThrow throws instead of reading the
      // wrong slot.
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
      final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
      // destinationCityId is looked up here but stored through setCityId below; the local names
      // follow the Java property, not the column.
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
      final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
      final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
      final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      // statusColor is read into setCssClass, matching how bind wrote it.
      final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      // transitDate feeds originLocation, and created_at at the end of this block feeds
      // destinationLocation.
      final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
      final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
      final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
      final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
      final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
      final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
      final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
      final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
      final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final Consignment _result;
      // Only the first row is used. When several rows match, the query has no ORDER BY, so which
      // one comes back is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new Consignment();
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
        final Integer _tmpOriginCityId;
        // isNull is checked first because getInt on a NULL cell returns a number rather than null.
        // The check keeps NULL as a null Integer.
        if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
        }
        _result.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(_cursorIndexOfOriginCity)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        }
        _result.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
        }
        _result.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _result.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(_cursorIndexOfRiderId)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
        }
        _result.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        // deliveryTypeId is a primitive field, so there is no null check. bind() always stores a
        // number in this column.
        _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
        _result.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(_cursorIndexOfRider)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(_cursorIndexOfRider);
        }
        _result.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
        }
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
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _result.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        _result.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
        }
        _result.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOriginLocation);
        }
        // The transitDate text goes back through parseDate into originLocation. parseDate receives
        // null when the cell is NULL.
        _result.originLocation = DateConverter.parseDate(_tmp_1);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(_cursorIndexOfMerchant)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        }
        _result.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
        }
        _result.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
        }
        _result.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
        }
        _result.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_2;
        // Any non-zero integer reads as true. bind() only ever writes 1 or 0.
        _tmp_2 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmpFlagged = _tmp_2 != 0;
        _result.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExchangeable);
        _tmpExchangeable = _tmp_3 != 0;
        _result.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        // actualWeight comes back as a double, the same type it was bound as.
        _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
        _result.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        // sealNumber is read without a null check, into the same int field the group argument is
        // compared with.
        _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
        _result.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
        }
        _result.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_4;
        // isTransit is read into setVerified, closing the mapping from bind index 35.
        _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_4 != 0;
        _result.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(_cursorIndexOfScanCount)) {
          _tmpScanCount = null;
        } else {
          // position is read into setScanCount and stays null when the cell is NULL.
          _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        }
        _result.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_5;
        // isReceive is read into setSigned.
        _tmp_5 = _cursor.getInt(_cursorIndexOfSigned);
        _tmpSigned = _tmp_5 != 0;
        _result.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
        }
        _result.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_6;
        // isCampaign is read into setComplain.
        _tmp_6 = _cursor.getInt(_cursorIndexOfComplain);
        _tmpComplain = _tmp_6 != 0;
        _result.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOmniCampaign);
        _tmpOmniCampaign = _tmp_7 != 0;
        _result.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
        _result.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
        }
        _result.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        // branchCity is read into setCityFlag.
        _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
        _result.setCityFlag(_tmpCityFlag);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDestinationLocation);
        }
        // The created_at text is parsed back into the public destinationLocation field.
        _result.destinationLocation = DateConverter.parseDate(_tmp_8);
      } else {
        // With no matching row, the caller gets null, not an empty Consignment.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a read throws. release() returns the
      // query object to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // An observable list of every orderDetail_table row, in no defined order. The query reruns
  // whenever Room records a write to orderDetail_table, and LiveData runs it only while the result
  // is observed.
  @Override
  public LiveData<List<Consignment>> getAllRecords() {
    // An explicit projection in the table's column order. The reader below uses fixed indexes 0 to
    // 43 instead of looking columns up by name, so this list and those indexes must change
    // together.
    final String _sql = "SELECT `orderDetail_table`.`consignmentId` AS `consignmentId`, `orderDetail_table`.`orderId` AS `orderId`, `orderDetail_table`.`customerName` AS `customerName`, `orderDetail_table`.`customerContact` AS `customerContact`, `orderDetail_table`.`deliveryAddress` AS `deliveryAddress`, `orderDetail_table`.`originCityId` AS `originCityId`, `orderDetail_table`.`originCity` AS `originCity`, `orderDetail_table`.`destinationCityId` AS `destinationCityId`, `orderDetail_table`.`destinationCity` AS `destinationCity`, `orderDetail_table`.`orderLatlong` AS `orderLatlong`, `orderDetail_table`.`deliveryType` AS `deliveryType`, `orderDetail_table`.`riderId` AS `riderId`, `orderDetail_table`.`deliveryTypeId` AS `deliveryTypeId`, `orderDetail_table`.`paymentType` AS `paymentType`, `orderDetail_table`.`rider` AS `rider`, `orderDetail_table`.`orderStatusId` AS `orderStatusId`, `orderDetail_table`.`orderStatus` AS `orderStatus`, `orderDetail_table`.`statusColor` AS `statusColor`, `orderDetail_table`.`paymentTypeId` AS `paymentTypeId`, `orderDetail_table`.`noOfAttempts` AS `noOfAttempts`, `orderDetail_table`.`failedAttempts` AS `failedAttempts`, `orderDetail_table`.`reason` AS `reason`, `orderDetail_table`.`transitDate` AS `transitDate`, `orderDetail_table`.`merchantId` AS `merchantId`, `orderDetail_table`.`merchantName` AS `merchantName`, `orderDetail_table`.`merchantLatlong` AS `merchantLatlong`, `orderDetail_table`.`merchant_address` AS `merchant_address`, `orderDetail_table`.`reasonReturn` AS `reasonReturn`, `orderDetail_table`.`statusLatLng` AS `statusLatLng`, `orderDetail_table`.`isChecked` AS `isChecked`, `orderDetail_table`.`isSynced` AS `isSynced`, `orderDetail_table`.`actualWeight` AS `actualWeight`, `orderDetail_table`.`sealNumber` AS `sealNumber`, `orderDetail_table`.`transitDetailId` AS `transitDetailId`, `orderDetail_table`.`isTransit` AS `isTransit`, `orderDetail_table`.`position` AS `position`, `orderDetail_table`.`isReceive` AS `isReceive`, `orderDetail_table`.`collectedDateTime` AS `collectedDateTime`, `orderDetail_table`.`isCampaign` AS `isCampaign`, `orderDetail_table`.`isOmniCampaign` AS `isOmniCampaign`, `orderDetail_table`.`destWarehouseId` AS `destWarehouseId`, `orderDetail_table`.`destWarehouseTitle` AS `destWarehouseTitle`, `orderDetail_table`.`branchCity` AS `branchCity`, `orderDetail_table`.`created_at` AS `created_at` FROM orderDetail_table";
    // No arguments. The same statement object serves every rerun of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable runs outside a transaction. The string array names the tables whose
    // changes trigger a rerun.
    return database.getInvalidationTracker().createLiveData(new String[]{"orderDetail_table"}, false, new Callable<List<Consignment>>() {
      @Override
      public List<Consignment> call() {
        // There is no assertNotSuspendingTransaction here, because the callable runs on Room's
        // executor rather than the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Consignment _item;
            _item = new Consignment();
            final String _tmpConsignmentId;
            // Index 0 is consignmentId in the projection above.
            if (_cursor.isNull(0)) {
              _tmpConsignmentId = null;
            } else {
              _tmpConsignmentId = _cursor.getString(0);
            }
            _item.setConsignmentId(_tmpConsignmentId);
            final String _tmpOrderId;
            if (_cursor.isNull(1)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(1);
            }
            _item.setOrderId(_tmpOrderId);
            final String _tmpCustomerName;
            if (_cursor.isNull(2)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(2);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCustomerContact;
            if (_cursor.isNull(3)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(3);
            }
            _item.setCustomerContact(_tmpCustomerContact);
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(4)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(4);
            }
            _item.setDeliveryAddress(_tmpDeliveryAddress);
            final Integer _tmpOriginCityId;
            if (_cursor.isNull(5)) {
              _tmpOriginCityId = null;
            } else {
              _tmpOriginCityId = _cursor.getInt(5);
            }
            _item.setOriginCityId(_tmpOriginCityId);
            final String _tmpOriginCity;
            if (_cursor.isNull(6)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(6);
            }
            _item.setOriginCity(_tmpOriginCity);
            final Integer _tmpCityId;
            if (_cursor.isNull(7)) {
              _tmpCityId = null;
            } else {
              // Index 7 is destinationCityId, stored through setCityId.
              _tmpCityId = _cursor.getInt(7);
            }
            _item.setCityId(_tmpCityId);
            final String _tmpCity;
            if (_cursor.isNull(8)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(8);
            }
            _item.setCity(_tmpCity);
            final String _tmpOrderLatLong;
            if (_cursor.isNull(9)) {
              _tmpOrderLatLong = null;
            } else {
              _tmpOrderLatLong = _cursor.getString(9);
            }
            _item.setOrderLatLong(_tmpOrderLatLong);
            final String _tmpDeliveryType;
            if (_cursor.isNull(10)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(10);
            }
            _item.setDeliveryType(_tmpDeliveryType);
            final Integer _tmpRiderId;
            if (_cursor.isNull(11)) {
              _tmpRiderId = null;
            } else {
              _tmpRiderId = _cursor.getInt(11);
            }
            _item.setRiderId(_tmpRiderId);
            final int _tmpDeliveryTypeId;
            // Index 12, deliveryTypeId, is a primitive and is read without a null check.
            _tmpDeliveryTypeId = _cursor.getInt(12);
            _item.setDeliveryTypeId(_tmpDeliveryTypeId);
            final String _tmpPaymentType;
            if (_cursor.isNull(13)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(13);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpRider;
            if (_cursor.isNull(14)) {
              _tmpRider = null;
            } else {
              _tmpRider = _cursor.getString(14);
            }
            _item.setRider(_tmpRider);
            final Integer _tmpOrderStatusId;
            if (_cursor.isNull(15)) {
              _tmpOrderStatusId = null;
            } else {
              _tmpOrderStatusId = _cursor.getInt(15);
            }
            _item.setOrderStatusId(_tmpOrderStatusId);
            final String _tmpOrderStatus;
            if (_cursor.isNull(16)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(16);
            }
            _item.setOrderStatus(_tmpOrderStatus);
            final String _tmpCssClass;
            if (_cursor.isNull(17)) {
              _tmpCssClass = null;
            } else {
              // Index 17, statusColor, goes into setCssClass.
              _tmpCssClass = _cursor.getString(17);
            }
            _item.setCssClass(_tmpCssClass);
            final int _tmpPaymentTypeId;
            _tmpPaymentTypeId = _cursor.getInt(18);
            _item.setPaymentTypeId(_tmpPaymentTypeId);
            final Integer _tmpNoOfAttempts;
            if (_cursor.isNull(19)) {
              _tmpNoOfAttempts = null;
            } else {
              _tmpNoOfAttempts = _cursor.getInt(19);
            }
            _item.setNoOfAttempts(_tmpNoOfAttempts);
            final Integer _tmpFailedAttempts;
            if (_cursor.isNull(20)) {
              _tmpFailedAttempts = null;
            } else {
              _tmpFailedAttempts = _cursor.getInt(20);
            }
            _item.setFailedAttempts(_tmpFailedAttempts);
            final String _tmpReason;
            if (_cursor.isNull(21)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(21);
            }
            _item.setReason(_tmpReason);
            final String _tmp;
            if (_cursor.isNull(22)) {
              _tmp = null;
            } else {
              // Index 22, transitDate, is parsed into originLocation.
              _tmp = _cursor.getString(22);
            }
            _item.originLocation = DateConverter.parseDate(_tmp);
            final Integer _tmpMerchantId;
            if (_cursor.isNull(23)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getInt(23);
            }
            _item.setMerchantId(_tmpMerchantId);
            final String _tmpMerchant;
            if (_cursor.isNull(24)) {
              _tmpMerchant = null;
            } else {
              _tmpMerchant = _cursor.getString(24);
            }
            _item.setMerchant(_tmpMerchant);
            final String _tmpMerchantLatLong;
            if (_cursor.isNull(25)) {
              _tmpMerchantLatLong = null;
            } else {
              _tmpMerchantLatLong = _cursor.getString(25);
            }
            _item.setMerchantLatLong(_tmpMerchantLatLong);
            final String _tmpMerchantAddress;
            if (_cursor.isNull(26)) {
              _tmpMerchantAddress = null;
            } else {
              _tmpMerchantAddress = _cursor.getString(26);
            }
            _item.setMerchantAddress(_tmpMerchantAddress);
            final String _tmpReasonReturn;
            if (_cursor.isNull(27)) {
              _tmpReasonReturn = null;
            } else {
              _tmpReasonReturn = _cursor.getString(27);
            }
            _item.setReasonReturn(_tmpReasonReturn);
            final String _tmpRemarks;
            if (_cursor.isNull(28)) {
              _tmpRemarks = null;
            } else {
              // Index 28, statusLatLng, goes into setRemarks.
              _tmpRemarks = _cursor.getString(28);
            }
            _item.setRemarks(_tmpRemarks);
            final boolean _tmpFlagged;
            final int _tmp_1;
            // Indexes 29 and 30 are isChecked and isSynced, read as booleans into setFlagged and
            // setExchangeable.
            _tmp_1 = _cursor.getInt(29);
            _tmpFlagged = _tmp_1 != 0;
            _item.setFlagged(_tmpFlagged);
            final boolean _tmpExchangeable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(30);
            _tmpExchangeable = _tmp_2 != 0;
            _item.setExchangeable(_tmpExchangeable);
            final double _tmpActualWeight;
            _tmpActualWeight = _cursor.getDouble(31);
            _item.setActualWeight(_tmpActualWeight);
            final int _tmpSealNumber;
            // Index 32 is sealNumber.
            _tmpSealNumber = _cursor.getInt(32);
            _item.setSealNumber(_tmpSealNumber);
            final Integer _tmpTransitDetailId;
            if (_cursor.isNull(33)) {
              _tmpTransitDetailId = null;
            } else {
              _tmpTransitDetailId = _cursor.getInt(33);
            }
            _item.setTransitDetailId(_tmpTransitDetailId);
            final boolean _tmpVerified;
            final int _tmp_3;
            // Index 34, isTransit, goes into setVerified.
            _tmp_3 = _cursor.getInt(34);
            _tmpVerified = _tmp_3 != 0;
            _item.setVerified(_tmpVerified);
            final Integer _tmpScanCount;
            if (_cursor.isNull(35)) {
              _tmpScanCount = null;
            } else {
              // Index 35, position, goes into setScanCount.
              _tmpScanCount = _cursor.getInt(35);
            }
            _item.setScanCount(_tmpScanCount);
            final boolean _tmpSigned;
            final int _tmp_4;
            // Index 36, isReceive, goes into setSigned.
            _tmp_4 = _cursor.getInt(36);
            _tmpSigned = _tmp_4 != 0;
            _item.setSigned(_tmpSigned);
            final String _tmpCollectedDatetime;
            if (_cursor.isNull(37)) {
              _tmpCollectedDatetime = null;
            } else {
              _tmpCollectedDatetime = _cursor.getString(37);
            }
            _item.setCollectedDatetime(_tmpCollectedDatetime);
            final boolean _tmpComplain;
            final int _tmp_5;
            // Index 38, isCampaign, goes into setComplain.
            _tmp_5 = _cursor.getInt(38);
            _tmpComplain = _tmp_5 != 0;
            _item.setComplain(_tmpComplain);
            final boolean _tmpOmniCampaign;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(39);
            _tmpOmniCampaign = _tmp_6 != 0;
            _item.setOmniCampaign(_tmpOmniCampaign);
            final int _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getInt(40);
            _item.setWarehouseId(_tmpWarehouseId);
            final String _tmpWarehouseTitle;
            if (_cursor.isNull(41)) {
              _tmpWarehouseTitle = null;
            } else {
              _tmpWarehouseTitle = _cursor.getString(41);
            }
            _item.setWarehouseTitle(_tmpWarehouseTitle);
            final int _tmpCityFlag;
            // Index 42, branchCity, goes into setCityFlag.
            _tmpCityFlag = _cursor.getInt(42);
            _item.setCityFlag(_tmpCityFlag);
            final String _tmp_7;
            if (_cursor.isNull(43)) {
              _tmp_7 = null;
            } else {
              // Index 43, created_at, is parsed into destinationLocation.
              _tmp_7 = _cursor.getString(43);
            }
            _item.destinationLocation = DateConverter.parseDate(_tmp_7);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected. Every rerun
      // triggered by a table change reuses _statement, so releasing it after the first call would
      // return a pooled object to Room while it is still needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An observable list of all ManifestOrder_table rows, ordered by position ascending. Rows with
  // equal position come back in no fixed order.
  @Override
  public LiveData<List<ParcelableConsignment>> getAllGroupRecords() {
    // Fixed projection: index 0 is consignmentID, 1 deliveryAddress, 2 isChecked, 3 manifestBagID,
    // 4 isPicked, 5 isSynced and 6 position. The reads below depend on exactly this order.
    final String _sql = "SELECT `ManifestOrder_table`.`consignmentID` AS `consignmentID`, `ManifestOrder_table`.`deliveryAddress` AS `deliveryAddress`, `ManifestOrder_table`.`isChecked` AS `isChecked`, `ManifestOrder_table`.`manifestBagID` AS `manifestBagID`, `ManifestOrder_table`.`isPicked` AS `isPicked`, `ManifestOrder_table`.`isSynced` AS `isSynced`, `ManifestOrder_table`.`position` AS `position` FROM ManifestOrder_table ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only ManifestOrder_table is watched, so writes to orderDetail_table do not rerun this query.
    return database.getInvalidationTracker().createLiveData(new String[]{"ManifestOrder_table"}, false, new Callable<List<ParcelableConsignment>>() {
      @Override
      public List<ParcelableConsignment> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Empty table, empty list; the LiveData value is never a null list from this callable.
          final List<ParcelableConsignment> _result = new ArrayList<ParcelableConsignment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParcelableConsignment _item;
            final String _tmpConsignmentId;
            if (_cursor.isNull(0)) {
              _tmpConsignmentId = null;
            } else {
              _tmpConsignmentId = _cursor.getString(0);
            }
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(1)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(1);
            }
            final boolean _tmpSelected;
            final int _tmp;
            // Index 2, isChecked, becomes selected; any non-zero value counts as true.
            _tmp = _cursor.getInt(2);
            _tmpSelected = _tmp != 0;
            final String _tmpLabel;
            if (_cursor.isNull(3)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(3);
            }
            final boolean _tmpScanned;
            final int _tmp_1;
            // Index 4, isPicked, becomes scanned.
            _tmp_1 = _cursor.getInt(4);
            _tmpScanned = _tmp_1 != 0;
            final boolean _tmpVerified;
            final int _tmp_2;
            // Index 5, isSynced, becomes verified.
            _tmp_2 = _cursor.getInt(5);
            _tmpVerified = _tmp_2 != 0;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(6);
            // The constructor takes its arguments as id, label, address, position, selected,
            // scanned, verified. That is not the column order: manifestBagID at index 3 goes
            // second and deliveryAddress at index 1 goes third.
            _item = new ParcelableConsignment(_tmpConsignmentId,_tmpLabel,_tmpDeliveryAddress,_tmpPosition,_tmpSelected,_tmpScanned,_tmpVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other observed queries, the pooled statement goes back only once this callable
      // can no longer rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertGroups(List<ParcelableConsignment> parcelableConsignments) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertManifestOrderAdapter.insert(parcelableConsignments);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes the orderDetail_table row with the consignment's id. Other fields are ignored, and a
  // missing row is not an error.
  @Override
  public void deleteRecord(Consignment consignment) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped.
      deleteOrderDetailAdapter.handle(consignment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // A blocking snapshot of every orderDetail_table row. It uses the same projection and fixed
  // index mapping as getAllRecords, but reads once on the calling thread.
  @Override
  public List<Consignment> getRecordList() {
    // The fixed indexes below depend on this exact column order, as in getAllRecords.
    final String _sql = "SELECT `orderDetail_table`.`consignmentId` AS `consignmentId`, `orderDetail_table`.`orderId` AS `orderId`, `orderDetail_table`.`customerName` AS `customerName`, `orderDetail_table`.`customerContact` AS `customerContact`, `orderDetail_table`.`deliveryAddress` AS `deliveryAddress`, `orderDetail_table`.`originCityId` AS `originCityId`, `orderDetail_table`.`originCity` AS `originCity`, `orderDetail_table`.`destinationCityId` AS `destinationCityId`, `orderDetail_table`.`destinationCity` AS `destinationCity`, `orderDetail_table`.`orderLatlong` AS `orderLatlong`, `orderDetail_table`.`deliveryType` AS `deliveryType`, `orderDetail_table`.`riderId` AS `riderId`, `orderDetail_table`.`deliveryTypeId` AS `deliveryTypeId`, `orderDetail_table`.`paymentType` AS `paymentType`, `orderDetail_table`.`rider` AS `rider`, `orderDetail_table`.`orderStatusId` AS `orderStatusId`, `orderDetail_table`.`orderStatus` AS `orderStatus`, `orderDetail_table`.`statusColor` AS `statusColor`, `orderDetail_table`.`paymentTypeId` AS `paymentTypeId`, `orderDetail_table`.`noOfAttempts` AS `noOfAttempts`, `orderDetail_table`.`failedAttempts` AS `failedAttempts`, `orderDetail_table`.`reason` AS `reason`, `orderDetail_table`.`transitDate` AS `transitDate`, `orderDetail_table`.`merchantId` AS `merchantId`, `orderDetail_table`.`merchantName` AS `merchantName`, `orderDetail_table`.`merchantLatlong` AS `merchantLatlong`, `orderDetail_table`.`merchant_address` AS `merchant_address`, `orderDetail_table`.`reasonReturn` AS `reasonReturn`, `orderDetail_table`.`statusLatLng` AS `statusLatLng`, `orderDetail_table`.`isChecked` AS `isChecked`, `orderDetail_table`.`isSynced` AS `isSynced`, `orderDetail_table`.`actualWeight` AS `actualWeight`, `orderDetail_table`.`sealNumber` AS `sealNumber`, `orderDetail_table`.`transitDetailId` AS `transitDetailId`, `orderDetail_table`.`isTransit` AS `isTransit`, `orderDetail_table`.`position` AS `position`, `orderDetail_table`.`isReceive` AS `isReceive`, `orderDetail_table`.`collectedDateTime` AS `collectedDateTime`, `orderDetail_table`.`isCampaign` AS `isCampaign`, `orderDetail_table`.`isOmniCampaign` AS `isOmniCampaign`, `orderDetail_table`.`destWarehouseId` AS `destWarehouseId`, `orderDetail_table`.`destWarehouseTitle` AS `destWarehouseTitle`, `orderDetail_table`.`branchCity` AS `branchCity`, `orderDetail_table`.`created_at` AS `created_at` FROM orderDetail_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This check comes after acquire; unlike the write methods, the pooled query is already taken
    // when it runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An empty table yields an empty list.
      final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Consignment _item;
        _item = new Consignment();
        final String _tmpConsignmentId;
        if (_cursor.isNull(0)) {
          _tmpConsignmentId = null;
        } else {
          _tmpConsignmentId = _cursor.getString(0);
        }
        _item.setConsignmentId(_tmpConsignmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(1)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(1);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpCustomerName;
        if (_cursor.isNull(2)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(2);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerContact;
        if (_cursor.isNull(3)) {
          _tmpCustomerContact = null;
        } else {
          _tmpCustomerContact = _cursor.getString(3);
        }
        _item.setCustomerContact(_tmpCustomerContact);
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(4)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(4);
        }
        _item.setDeliveryAddress(_tmpDeliveryAddress);
        final Integer _tmpOriginCityId;
        if (_cursor.isNull(5)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(5);
        }
        _item.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(6)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(6);
        }
        _item.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(7)) {
          _tmpCityId = null;
        } else {
          // Index 7, destinationCityId, goes into setCityId.
          _tmpCityId = _cursor.getInt(7);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(8)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(8);
        }
        _item.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(9)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(9);
        }
        _item.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(10)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(10);
        }
        _item.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(11)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(11);
        }
        _item.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        _tmpDeliveryTypeId = _cursor.getInt(12);
        _item.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(13)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(13);
        }
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(14)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(14);
        }
        _item.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(15)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(15);
        }
        _item.setOrderStatusId(_tmpOrderStatusId);
        final String _tmpOrderStatus;
        if (_cursor.isNull(16)) {
          _tmpOrderStatus = null;
        } else {
          _tmpOrderStatus = _cursor.getString(16);
        }
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCssClass;
        if (_cursor.isNull(17)) {
          _tmpCssClass = null;
        } else {
          // Index 17, statusColor, goes into setCssClass.
          _tmpCssClass = _cursor.getString(17);
        }
        _item.setCssClass(_tmpCssClass);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(18);
        _item.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(19)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(19);
        }
        _item.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(20)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(20);
        }
        _item.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(21)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(21);
        }
        _item.setReason(_tmpReason);
        final String _tmp;
        if (_cursor.isNull(22)) {
          _tmp = null;
        } else {
          // Index 22, transitDate, is parsed into originLocation.
          _tmp = _cursor.getString(22);
        }
        _item.originLocation = DateConverter.parseDate(_tmp);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(23)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(23);
        }
        _item.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(24)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(24);
        }
        _item.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(25)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(25);
        }
        _item.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(26)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(26);
        }
        _item.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(27)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(27);
        }
        _item.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(28)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(28);
        }
        _item.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_1;
        // Index 29, isChecked, becomes the flagged property.
        _tmp_1 = _cursor.getInt(29);
        _tmpFlagged = _tmp_1 != 0;
        _item.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(30);
        _tmpExchangeable = _tmp_2 != 0;
        _item.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        _tmpActualWeight = _cursor.getDouble(31);
        _item.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        _tmpSealNumber = _cursor.getInt(32);
        _item.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(33)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(33);
        }
        _item.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_3;
        // Index 34, isTransit, becomes the verified property.
        _tmp_3 = _cursor.getInt(34);
        _tmpVerified = _tmp_3 != 0;
        _item.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(35)) {
          _tmpScanCount = null;
        } else {
          _tmpScanCount = _cursor.getInt(35);
        }
        _item.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(36);
        _tmpSigned = _tmp_4 != 0;
        _item.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(37)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(37);
        }
        _item.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(38);
        _tmpComplain = _tmp_5 != 0;
        _item.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(39);
        _tmpOmniCampaign = _tmp_6 != 0;
        _item.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(40);
        _item.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(41)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(41);
        }
        _item.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        _tmpCityFlag = _cursor.getInt(42);
        _item.setCityFlag(_tmpCityFlag);
        final String _tmp_7;
        if (_cursor.isNull(43)) {
          _tmp_7 = null;
        } else {
          // Index 43, created_at, is parsed into destinationLocation.
          _tmp_7 = _cursor.getString(43);
        }
        _item.destinationLocation = DateConverter.parseDate(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the one read, since nothing reruns it.
      _statement.release();
    }
  }

  // Returns the first orderDetail_table row with this consignmentId and isTransit value, or null.
  // Unlike getRecordByKey, sealNumber and transitDate are not checked.
  @Override
  public Consignment getRecordByName(final String id, final boolean isTransit) {
    final String _sql = "SELECT * FROM orderDetail_table WHERE consignmentId = ? AND isTransit = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // true binds 1 and false binds 0, matching the 1 or 0 that bind() stores in isTransit from
    // isVerified().
    final int _tmp = isTransit ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
      final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
      final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
      final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
      final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
      final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
      final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
      final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
      // The isTransit column filtered on above is read back here into setVerified.
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
      final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
      final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
      final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
      final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
      final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final Consignment _result;
      // Several rows can share a consignmentId only if the table allows it. Either way, just the
      // first cursor row is returned.
      if (_cursor.moveToFirst()) {
        _result = new Consignment();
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
        final Integer _tmpOriginCityId;
        if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
        }
        _result.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(_cursorIndexOfOriginCity)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        }
        _result.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
        }
        _result.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _result.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(_cursorIndexOfRiderId)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
        }
        _result.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
        _result.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(_cursorIndexOfRider)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(_cursorIndexOfRider);
        }
        _result.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
        }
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
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _result.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        _result.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
        }
        _result.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOriginLocation);
        }
        _result.originLocation = DateConverter.parseDate(_tmp_1);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(_cursorIndexOfMerchant)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        }
        _result.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
        }
        _result.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
        }
        _result.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
        }
        _result.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmpFlagged = _tmp_2 != 0;
        _result.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExchangeable);
        _tmpExchangeable = _tmp_3 != 0;
        _result.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
        _result.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
        _result.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
        }
        _result.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_4 != 0;
        _result.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(_cursorIndexOfScanCount)) {
          _tmpScanCount = null;
        } else {
          _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        }
        _result.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSigned);
        _tmpSigned = _tmp_5 != 0;
        _result.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
        }
        _result.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfComplain);
        _tmpComplain = _tmp_6 != 0;
        _result.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOmniCampaign);
        _tmpOmniCampaign = _tmp_7 != 0;
        _result.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
        _result.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
        }
        _result.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
        _result.setCityFlag(_tmpCityFlag);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDestinationLocation);
        }
        _result.destinationLocation = DateConverter.parseDate(_tmp_8);
      } else {
        // No row with that id and transit flag gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every orderDetail_table row. ManifestOrder_table is not touched.
  @Override
  public void clearRecords() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, after
    // endTransaction, so it is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllOrderDetailsStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is not reported. An already empty table simply deletes 0 rows.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllOrderDetailsStatement.release(_stmt);
    }
  }

  // All orderDetail_table rows whose isChecked equals the flag. isChecked is the column bind()
  // fills from isFlagged(), so this selects by that property.
  @Override
  public List<Consignment> getRecordsByFlag(final boolean isChecked) {
    final String _sql = "SELECT * FROM orderDetail_table WHERE isChecked = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag becomes 1 or 0 to match the stored booleans.
    final int _tmp = isChecked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
      final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
      final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
      final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
      final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
      final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
      final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
      final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
      final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
      final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
      final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
      final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
      final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // No matching rows gives an empty list.
      final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Consignment _item;
        _item = new Consignment();
        final String _tmpConsignmentId;
        if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
          _tmpConsignmentId = null;
        } else {
          _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
        }
        _item.setConsignmentId(_tmpConsignmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerContact;
        if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
          _tmpCustomerContact = null;
        } else {
          _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
        }
        _item.setCustomerContact(_tmpCustomerContact);
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        }
        _item.setDeliveryAddress(_tmpDeliveryAddress);
        final Integer _tmpOriginCityId;
        if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
        }
        _item.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(_cursorIndexOfOriginCity)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        }
        _item.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
        }
        _item.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _item.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(_cursorIndexOfRiderId)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
        }
        _item.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
        _item.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(_cursorIndexOfRider)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(_cursorIndexOfRider);
        }
        _item.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
        }
        _item.setOrderStatusId(_tmpOrderStatusId);
        final String _tmpOrderStatus;
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _tmpOrderStatus = null;
        } else {
          _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCssClass;
        if (_cursor.isNull(_cursorIndexOfCssClass)) {
          _tmpCssClass = null;
        } else {
          _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
        }
        _item.setCssClass(_tmpCssClass);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _item.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        _item.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
        }
        _item.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        // This local carries the transitDate text into originLocation; only the variable name
        // differs from the other readers.
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfOriginLocation);
        }
        _item.originLocation = DateConverter.parseDate(_tmp_8);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(_cursorIndexOfMerchant)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        }
        _item.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
        }
        _item.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
        }
        _item.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
        }
        _item.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmpFlagged = _tmp_1 != 0;
        _item.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExchangeable);
        _tmpExchangeable = _tmp_2 != 0;
        _item.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
        _item.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
        _item.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
        }
        _item.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_3 != 0;
        _item.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(_cursorIndexOfScanCount)) {
          _tmpScanCount = null;
        } else {
          _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        }
        _item.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSigned);
        _tmpSigned = _tmp_4 != 0;
        _item.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
        }
        _item.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfComplain);
        _tmpComplain = _tmp_5 != 0;
        _item.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOmniCampaign);
        _tmpOmniCampaign = _tmp_6 != 0;
        _item.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
        _item.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
        }
        _item.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
        _item.setCityFlag(_tmpCityFlag);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDestinationLocation);
        }
        _item.destinationLocation = DateConverter.parseDate(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An observable count of ManifestOrder_table rows whose isPicked equals the flag, the column
  // written from isScanned(). It reruns on any change to that table.
  @Override
  public LiveData<Integer> countByFlag(final boolean isPicked) {
    // COUNT(*) always returns exactly one row, holding 0 when nothing matches.
    final String _sql = "SELECT COUNT( *) FROM manifestorder_table WHERE isPicked = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isPicked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The table is named in lower case here; SQLite treats the name the same as
    // ManifestOrder_table.
    return database.getInvalidationTracker().createLiveData(new String[]{"manifestorder_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _count;
            if (_cursor.isNull(0)) {
              _count = null;
            } else {
              _count = _cursor.getInt(0);
            }
            _result = _count;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The count query lives as long as the LiveData's callable and is returned to the pool only
      // at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every orderDetail_table row whose sealNumber equals group, in no defined order. For example,
  // group 7 returns every row stored with getSealNumber() == 7.
  @Override
  public List<Consignment> getRecordsByGroup(final int group) {
    final String _sql = "SELECT * FROM orderDetail_table WHERE sealNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // group is the only argument. Unlike getRecordByKey, transitDate is not compared.
    _statement.bindLong(_argIndex, group);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
      final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
      final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
      final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
      final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
      final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
      final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
      final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
      final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
      final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
      final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
      final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
      final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // A group with no rows gives an empty list.
      final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Consignment _item;
        _item = new Consignment();
        final String _tmpConsignmentId;
        if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
          _tmpConsignmentId = null;
        } else {
          _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
        }
        _item.setConsignmentId(_tmpConsignmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerContact;
        if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
          _tmpCustomerContact = null;
        } else {
          _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
        }
        _item.setCustomerContact(_tmpCustomerContact);
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        }
        _item.setDeliveryAddress(_tmpDeliveryAddress);
        final Integer _tmpOriginCityId;
        if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
        }
        _item.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(_cursorIndexOfOriginCity)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        }
        _item.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
        }
        _item.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _item.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(_cursorIndexOfRiderId)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
        }
        _item.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
        _item.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(_cursorIndexOfRider)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(_cursorIndexOfRider);
        }
        _item.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
        }
        _item.setOrderStatusId(_tmpOrderStatusId);
        final String _tmpOrderStatus;
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _tmpOrderStatus = null;
        } else {
          _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCssClass;
        if (_cursor.isNull(_cursorIndexOfCssClass)) {
          _tmpCssClass = null;
        } else {
          _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
        }
        _item.setCssClass(_tmpCssClass);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _item.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        _item.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
        }
        _item.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOriginLocation);
        }
        _item.originLocation = DateConverter.parseDate(_tmp);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(_cursorIndexOfMerchant)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        }
        _item.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
        }
        _item.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
        }
        _item.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
        }
        _item.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmpFlagged = _tmp_1 != 0;
        _item.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExchangeable);
        _tmpExchangeable = _tmp_2 != 0;
        _item.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
        _item.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
        _item.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
        }
        _item.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_3 != 0;
        _item.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(_cursorIndexOfScanCount)) {
          _tmpScanCount = null;
        } else {
          _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        }
        _item.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSigned);
        _tmpSigned = _tmp_4 != 0;
        _item.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
        }
        _item.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfComplain);
        _tmpComplain = _tmp_5 != 0;
        _item.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOmniCampaign);
        _tmpOmniCampaign = _tmp_6 != 0;
        _item.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
        _item.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
        }
        _item.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
        _item.setCityFlag(_tmpCityFlag);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDestinationLocation);
        }
        _item.destinationLocation = DateConverter.parseDate(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A blocking count of ManifestOrder_table rows.
  @Override
  public int getRecordCount() {
    final String _sql = "SELECT COUNT( *) FROM manifestorder_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This fallback applies only to an empty cursor; COUNT(*) itself always produces one row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertGroup(ParcelableConsignment parcelableConsignment) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertManifestOrderAdapter.insert(parcelableConsignment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // An observable list of rows whose orderStatusId is status1 or status2, whose origin and
  // destination city ids differ, and whose isTransit matches. Pass the same status twice to filter
  // on a single status.
  @Override
  public LiveData<List<Consignment>> observeRecordsPage(final int status1, final int status2,
      final boolean isTransit) {
    // originCityId <> destinationCityId is not true when either id is NULL, so rows missing a city
    // id are left out. For example, origin 5 and destination 9 pass; origin 5 with destination 5,
    // or with destination NULL, does not.
    final String _sql = "SELECT * FROM orderDetail_table WHERE (orderStatusId = ? OR orderStatusId = ?) AND originCityId <> destinationCityId AND isTransit = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status2);
    _argIndex = 3;
    // The isTransit argument is compared with the column bind() fills from isVerified().
    final int _tmp = isTransit ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any write to orderDetail_table reruns this query, even one that touches none of the matched
    // rows.
    return database.getInvalidationTracker().createLiveData(new String[]{"orderDetail_table"}, false, new Callable<List<Consignment>>() {
      @Override
      public List<Consignment> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
          final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
          final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
          final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
          final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
          final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
          final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
          final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
          final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
          final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
          final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
          final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
          final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
          final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
          final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
          final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Consignment _item;
            _item = new Consignment();
            final String _tmpConsignmentId;
            if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
              _tmpConsignmentId = null;
            } else {
              _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
            }
            _item.setConsignmentId(_tmpConsignmentId);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            _item.setCustomerContact(_tmpCustomerContact);
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            _item.setDeliveryAddress(_tmpDeliveryAddress);
            final Integer _tmpOriginCityId;
            if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
              _tmpOriginCityId = null;
            } else {
              _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
            }
            _item.setOriginCityId(_tmpOriginCityId);
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            _item.setOriginCity(_tmpOriginCity);
            final Integer _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpOrderLatLong;
            if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
              _tmpOrderLatLong = null;
            } else {
              _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
            }
            _item.setOrderLatLong(_tmpOrderLatLong);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _item.setDeliveryType(_tmpDeliveryType);
            final Integer _tmpRiderId;
            if (_cursor.isNull(_cursorIndexOfRiderId)) {
              _tmpRiderId = null;
            } else {
              _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
            }
            _item.setRiderId(_tmpRiderId);
            final int _tmpDeliveryTypeId;
            _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
            _item.setDeliveryTypeId(_tmpDeliveryTypeId);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpRider;
            if (_cursor.isNull(_cursorIndexOfRider)) {
              _tmpRider = null;
            } else {
              _tmpRider = _cursor.getString(_cursorIndexOfRider);
            }
            _item.setRider(_tmpRider);
            final Integer _tmpOrderStatusId;
            if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
              _tmpOrderStatusId = null;
            } else {
              _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
            }
            _item.setOrderStatusId(_tmpOrderStatusId);
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _item.setOrderStatus(_tmpOrderStatus);
            final String _tmpCssClass;
            if (_cursor.isNull(_cursorIndexOfCssClass)) {
              _tmpCssClass = null;
            } else {
              _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
            }
            _item.setCssClass(_tmpCssClass);
            final int _tmpPaymentTypeId;
            _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
            _item.setPaymentTypeId(_tmpPaymentTypeId);
            final Integer _tmpNoOfAttempts;
            if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
              _tmpNoOfAttempts = null;
            } else {
              _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
            }
            _item.setNoOfAttempts(_tmpNoOfAttempts);
            final Integer _tmpFailedAttempts;
            if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
              _tmpFailedAttempts = null;
            } else {
              _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
            }
            _item.setFailedAttempts(_tmpFailedAttempts);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            final String _tmpTransitDate;
            if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
              _tmpTransitDate = null;
            } else {
              _tmpTransitDate = _cursor.getString(_cursorIndexOfOriginLocation);
            }
            // The transitDate text becomes originLocation, as in every other orderDetail_table
            // reader.
            _item.originLocation = DateConverter.parseDate(_tmpTransitDate);
            final Integer _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
            }
            _item.setMerchantId(_tmpMerchantId);
            final String _tmpMerchant;
            if (_cursor.isNull(_cursorIndexOfMerchant)) {
              _tmpMerchant = null;
            } else {
              _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
            }
            _item.setMerchant(_tmpMerchant);
            final String _tmpMerchantLatLong;
            if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
              _tmpMerchantLatLong = null;
            } else {
              _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
            }
            _item.setMerchantLatLong(_tmpMerchantLatLong);
            final String _tmpMerchantAddress;
            if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
              _tmpMerchantAddress = null;
            } else {
              _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
            }
            _item.setMerchantAddress(_tmpMerchantAddress);
            final String _tmpReasonReturn;
            if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
              _tmpReasonReturn = null;
            } else {
              _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
            }
            _item.setReasonReturn(_tmpReasonReturn);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final boolean _tmpFlagged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
            _tmpFlagged = _tmp_1 != 0;
            _item.setFlagged(_tmpFlagged);
            final boolean _tmpExchangeable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExchangeable);
            _tmpExchangeable = _tmp_2 != 0;
            _item.setExchangeable(_tmpExchangeable);
            final double _tmpActualWeight;
            _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
            _item.setActualWeight(_tmpActualWeight);
            final int _tmpSealNumber;
            _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
            _item.setSealNumber(_tmpSealNumber);
            final Integer _tmpTransitDetailId;
            if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
              _tmpTransitDetailId = null;
            } else {
              _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
            }
            _item.setTransitDetailId(_tmpTransitDetailId);
            final boolean _tmpVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
            _tmpVerified = _tmp_3 != 0;
            _item.setVerified(_tmpVerified);
            final Integer _tmpScanCount;
            if (_cursor.isNull(_cursorIndexOfScanCount)) {
              _tmpScanCount = null;
            } else {
              _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            }
            _item.setScanCount(_tmpScanCount);
            final boolean _tmpSigned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSigned);
            _tmpSigned = _tmp_4 != 0;
            _item.setSigned(_tmpSigned);
            final String _tmpCollectedDatetime;
            if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
              _tmpCollectedDatetime = null;
            } else {
              _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
            }
            _item.setCollectedDatetime(_tmpCollectedDatetime);
            final boolean _tmpComplain;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfComplain);
            _tmpComplain = _tmp_5 != 0;
            _item.setComplain(_tmpComplain);
            final boolean _tmpOmniCampaign;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOmniCampaign);
            _tmpOmniCampaign = _tmp_6 != 0;
            _item.setOmniCampaign(_tmpOmniCampaign);
            final int _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
            _item.setWarehouseId(_tmpWarehouseId);
            final String _tmpWarehouseTitle;
            if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
              _tmpWarehouseTitle = null;
            } else {
              _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
            }
            _item.setWarehouseTitle(_tmpWarehouseTitle);
            final int _tmpCityFlag;
            _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
            _item.setCityFlag(_tmpCityFlag);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDestinationLocation);
            }
            _item.destinationLocation = DateConverter.parseDate(_tmp_7);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The three bound arguments stay in _statement across reruns, so each rerun filters with the
      // values given at the call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets orderStatusId, orderStatus, statusColor, riderId and isChecked on the orderDetail_table
  // row whose consignmentId matches. No row is created when none matches, and every other column
  // keeps its value.
  @Override
  public void insertRecord(final int statusId, final String orderStatus,
      final String consignmentId, final String statusColor, final int riderId,
      final boolean isChecked) {
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is handed back in the finally block.
    final SupportSQLiteStatement _stmt = updateOrderStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, statusId);
    _argIndex = 2;
    if (orderStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderStatus);
    }
    _argIndex = 3;
    // statusColor is the column that readers return through setCssClass.
    if (statusColor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusColor);
    }
    _argIndex = 4;
    // riderId is a primitive int here, so this path always stores a number, although Consignment
    // keeps riderId nullable.
    _stmt.bindLong(_argIndex, riderId);
    _argIndex = 5;
    // isChecked is stored as 1 or 0 and is read back through setFlagged.
    final int _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // consignmentId is the third parameter of this method but the sixth placeholder, because it
    // belongs to the WHERE clause at the end of the statement.
    _argIndex = 6;
    if (consignmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consignmentId);
    }
    // The transaction starts only after binding, so it covers just the UPDATE itself.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateOrderStatusStatement.release(_stmt);
    }
  }

  // Returns the first ManifestOrder_table row with this consignmentID, or null. A null id binds
  // NULL and so finds nothing.
  @Override
  public ParcelableConsignment getGroupByName(final String id) {
    final String _sql = "SELECT * FROM ManifestOrder_table WHERE consignmentID = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentID");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      // The columns are read back into constructor arguments: isChecked becomes selected,
      // manifestBagID becomes label, isPicked becomes scanned and isSynced becomes verified. This
      // mirrors how the manifest adapters bind them.
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestBagID");
      final int _cursorIndexOfScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicked");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final ParcelableConsignment _result;
      // A missing row gives null rather than a default ParcelableConsignment.
      if (_cursor.moveToFirst()) {
        final String _tmpConsignmentId;
        if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
          _tmpConsignmentId = null;
        } else {
          _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpScanned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScanned);
        _tmpScanned = _tmp_1 != 0;
        final boolean _tmpVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_2 != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        // The constructor argument order again differs from the column order; keep it in step with
        // the readers of the other group lists.
        _result = new ParcelableConsignment(_tmpConsignmentId,_tmpLabel,_tmpDeliveryAddress,_tmpPosition,_tmpSelected,_tmpScanned,_tmpVerified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A blocking list of ManifestOrder_table rows whose isPicked matches the flag, ordered by
  // position ascending.
  @Override
  public List<ParcelableConsignment> getGroupsByFlag(final boolean isPicked) {
    // The lower-case table name refers to ManifestOrder_table.
    final String _sql = "SELECT * FROM manifestorder_table  WHERE isPicked = ?  ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag becomes 1 or 0, the values the manifest adapters store from isScanned().
    final int _tmp = isPicked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentID");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestBagID");
      final int _cursorIndexOfScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicked");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final List<ParcelableConsignment> _result = new ArrayList<ParcelableConsignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParcelableConsignment _item;
        final String _tmpConsignmentId;
        if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
          _tmpConsignmentId = null;
        } else {
          _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        }
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpScanned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfScanned);
        _tmpScanned = _tmp_2 != 0;
        final boolean _tmpVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_3 != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item = new ParcelableConsignment(_tmpConsignmentId,_tmpLabel,_tmpDeliveryAddress,_tmpPosition,_tmpSelected,_tmpScanned,_tmpVerified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The blocking counterpart of getAllGroupRecords, with the same projection and order.
  @Override
  public List<ParcelableConsignment> getAllGroups() {
    final String _sql = "SELECT `manifestorder_table`.`consignmentID` AS `consignmentID`, `manifestorder_table`.`deliveryAddress` AS `deliveryAddress`, `manifestorder_table`.`isChecked` AS `isChecked`, `manifestorder_table`.`manifestBagID` AS `manifestBagID`, `manifestorder_table`.`isPicked` AS `isPicked`, `manifestorder_table`.`isSynced` AS `isSynced`, `manifestorder_table`.`position` AS `position` FROM manifestorder_table ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An empty table gives an empty list.
      final List<ParcelableConsignment> _result = new ArrayList<ParcelableConsignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParcelableConsignment _item;
        final String _tmpConsignmentId;
        if (_cursor.isNull(0)) {
          _tmpConsignmentId = null;
        } else {
          _tmpConsignmentId = _cursor.getString(0);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(1)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(1);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(2);
        _tmpSelected = _tmp != 0;
        final String _tmpLabel;
        if (_cursor.isNull(3)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(3);
        }
        final boolean _tmpScanned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(4);
        _tmpScanned = _tmp_1 != 0;
        final boolean _tmpVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(5);
        _tmpVerified = _tmp_2 != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(6);
        _item = new ParcelableConsignment(_tmpConsignmentId,_tmpLabel,_tmpDeliveryAddress,_tmpPosition,_tmpSelected,_tmpScanned,_tmpVerified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An observable list of rows whose orderStatusId equals any of six values, ordered by created_at
  // text with the highest first. Unused slots can repeat a status already given, since a duplicate
  // changes nothing in an OR.
  @Override
  public LiveData<List<Consignment>> observeRecordsByFilter(final int status1, final int status2,
      final int status3, final int status4, final int status5, final int status6) {
    // DESC sorts the stored created_at strings, not parsed dates. SQLite treats NULL as smaller
    // than any text, so rows with a NULL created_at come last. The order is chronological only if
    // formatDate's text happens to sort that way.
    final String _sql = "SELECT * FROM orderDetail_table WHERE orderStatusId = ?  OR orderStatusId = ? OR orderStatusId = ? OR orderStatusId = ?  OR orderStatusId = ? OR orderStatusId = ? ORDER BY created_at DESC ";
    // There are exactly six placeholders, so the method always needs six status values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status2);
    _argIndex = 3;
    _statement.bindLong(_argIndex, status3);
    _argIndex = 4;
    _statement.bindLong(_argIndex, status4);
    _argIndex = 5;
    _statement.bindLong(_argIndex, status5);
    _argIndex = 6;
    _statement.bindLong(_argIndex, status6);
    return database.getInvalidationTracker().createLiveData(new String[]{"orderDetail_table"}, false, new Callable<List<Consignment>>() {
      @Override
      public List<Consignment> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
          final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
          final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
          final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
          final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
          final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
          final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
          final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
          final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
          final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
          final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
          final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
          final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
          final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
          final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
          final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Consignment _item;
            _item = new Consignment();
            final String _tmpConsignmentId;
            if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
              _tmpConsignmentId = null;
            } else {
              _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
            }
            _item.setConsignmentId(_tmpConsignmentId);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            _item.setCustomerContact(_tmpCustomerContact);
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            _item.setDeliveryAddress(_tmpDeliveryAddress);
            final Integer _tmpOriginCityId;
            if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
              _tmpOriginCityId = null;
            } else {
              _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
            }
            _item.setOriginCityId(_tmpOriginCityId);
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            _item.setOriginCity(_tmpOriginCity);
            final Integer _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpOrderLatLong;
            if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
              _tmpOrderLatLong = null;
            } else {
              _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
            }
            _item.setOrderLatLong(_tmpOrderLatLong);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _item.setDeliveryType(_tmpDeliveryType);
            final Integer _tmpRiderId;
            if (_cursor.isNull(_cursorIndexOfRiderId)) {
              _tmpRiderId = null;
            } else {
              _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
            }
            _item.setRiderId(_tmpRiderId);
            final int _tmpDeliveryTypeId;
            _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
            _item.setDeliveryTypeId(_tmpDeliveryTypeId);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpRider;
            if (_cursor.isNull(_cursorIndexOfRider)) {
              _tmpRider = null;
            } else {
              _tmpRider = _cursor.getString(_cursorIndexOfRider);
            }
            _item.setRider(_tmpRider);
            final Integer _tmpOrderStatusId;
            if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
              _tmpOrderStatusId = null;
            } else {
              _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
            }
            _item.setOrderStatusId(_tmpOrderStatusId);
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _item.setOrderStatus(_tmpOrderStatus);
            final String _tmpCssClass;
            if (_cursor.isNull(_cursorIndexOfCssClass)) {
              _tmpCssClass = null;
            } else {
              _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
            }
            _item.setCssClass(_tmpCssClass);
            final int _tmpPaymentTypeId;
            _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
            _item.setPaymentTypeId(_tmpPaymentTypeId);
            final Integer _tmpNoOfAttempts;
            if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
              _tmpNoOfAttempts = null;
            } else {
              _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
            }
            _item.setNoOfAttempts(_tmpNoOfAttempts);
            final Integer _tmpFailedAttempts;
            if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
              _tmpFailedAttempts = null;
            } else {
              _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
            }
            _item.setFailedAttempts(_tmpFailedAttempts);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOriginLocation);
            }
            _item.originLocation = DateConverter.parseDate(_tmp);
            final Integer _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
            }
            _item.setMerchantId(_tmpMerchantId);
            final String _tmpMerchant;
            if (_cursor.isNull(_cursorIndexOfMerchant)) {
              _tmpMerchant = null;
            } else {
              _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
            }
            _item.setMerchant(_tmpMerchant);
            final String _tmpMerchantLatLong;
            if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
              _tmpMerchantLatLong = null;
            } else {
              _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
            }
            _item.setMerchantLatLong(_tmpMerchantLatLong);
            final String _tmpMerchantAddress;
            if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
              _tmpMerchantAddress = null;
            } else {
              _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
            }
            _item.setMerchantAddress(_tmpMerchantAddress);
            final String _tmpReasonReturn;
            if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
              _tmpReasonReturn = null;
            } else {
              _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
            }
            _item.setReasonReturn(_tmpReasonReturn);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final boolean _tmpFlagged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
            _tmpFlagged = _tmp_1 != 0;
            _item.setFlagged(_tmpFlagged);
            final boolean _tmpExchangeable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExchangeable);
            _tmpExchangeable = _tmp_2 != 0;
            _item.setExchangeable(_tmpExchangeable);
            final double _tmpActualWeight;
            _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
            _item.setActualWeight(_tmpActualWeight);
            final int _tmpSealNumber;
            _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
            _item.setSealNumber(_tmpSealNumber);
            final Integer _tmpTransitDetailId;
            if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
              _tmpTransitDetailId = null;
            } else {
              _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
            }
            _item.setTransitDetailId(_tmpTransitDetailId);
            final boolean _tmpVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
            _tmpVerified = _tmp_3 != 0;
            _item.setVerified(_tmpVerified);
            final Integer _tmpScanCount;
            if (_cursor.isNull(_cursorIndexOfScanCount)) {
              _tmpScanCount = null;
            } else {
              _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            }
            _item.setScanCount(_tmpScanCount);
            final boolean _tmpSigned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSigned);
            _tmpSigned = _tmp_4 != 0;
            _item.setSigned(_tmpSigned);
            final String _tmpCollectedDatetime;
            if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
              _tmpCollectedDatetime = null;
            } else {
              _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
            }
            _item.setCollectedDatetime(_tmpCollectedDatetime);
            final boolean _tmpComplain;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfComplain);
            _tmpComplain = _tmp_5 != 0;
            _item.setComplain(_tmpComplain);
            final boolean _tmpOmniCampaign;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOmniCampaign);
            _tmpOmniCampaign = _tmp_6 != 0;
            _item.setOmniCampaign(_tmpOmniCampaign);
            final int _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
            _item.setWarehouseId(_tmpWarehouseId);
            final String _tmpWarehouseTitle;
            if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
              _tmpWarehouseTitle = null;
            } else {
              _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
            }
            _item.setWarehouseTitle(_tmpWarehouseTitle);
            final int _tmpCityFlag;
            _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
            _item.setCityFlag(_tmpCityFlag);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDestinationLocation);
            }
            _item.destinationLocation = DateConverter.parseDate(_tmp_7);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query with its six bound statuses is released only at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes ManifestOrder_table rows with this consignmentID. A missing id is not an error.
  @Override
  public void deleteGroupByName(final String id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must go back through release on every path.
    final SupportSQLiteStatement _stmt = deleteManifestOrderStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteManifestOrderStatement.release(_stmt);
    }
  }

  @Override
  public void deleteGroup(ParcelableConsignment parcelableConsignment) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteManifestOrderAdapter.handle(parcelableConsignment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The same as getRecordByKey, but it matches orderId instead of consignmentId, with the same
  // sealNumber and transitDate conditions.
  @Override
  public Consignment findRecord(final String id, final int group, final DateTime date) {
    // If several rows share this orderId, sealNumber and transitDate, only the first cursor row is
    // returned.
    final String _sql = "SELECT * FROM orderDetail_table WHERE orderId = ? AND sealNumber = ?  AND transitDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, group);
    _argIndex = 3;
    // A date that formats to null binds NULL, so no row can match and the result is null.
    final String _tmp = DateConverter.formatDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
      final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
      final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
      final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
      final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
      final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
      final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
      final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
      final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
      final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
      final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
      final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
      final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final Consignment _result;
      if (_cursor.moveToFirst()) {
        _result = new Consignment();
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
        final Integer _tmpOriginCityId;
        if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
        }
        _result.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(_cursorIndexOfOriginCity)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        }
        _result.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
        }
        _result.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _result.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(_cursorIndexOfRiderId)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
        }
        _result.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
        _result.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(_cursorIndexOfRider)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(_cursorIndexOfRider);
        }
        _result.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
        }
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
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _result.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        _result.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
        }
        _result.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOriginLocation);
        }
        _result.originLocation = DateConverter.parseDate(_tmp_1);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(_cursorIndexOfMerchant)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        }
        _result.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
        }
        _result.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
        }
        _result.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
        }
        _result.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmpFlagged = _tmp_2 != 0;
        _result.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExchangeable);
        _tmpExchangeable = _tmp_3 != 0;
        _result.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
        _result.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
        _result.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
        }
        _result.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_4 != 0;
        _result.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(_cursorIndexOfScanCount)) {
          _tmpScanCount = null;
        } else {
          _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        }
        _result.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSigned);
        _tmpSigned = _tmp_5 != 0;
        _result.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
        }
        _result.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfComplain);
        _tmpComplain = _tmp_6 != 0;
        _result.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOmniCampaign);
        _tmpOmniCampaign = _tmp_7 != 0;
        _result.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
        _result.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
        }
        _result.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
        _result.setCityFlag(_tmpCityFlag);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDestinationLocation);
        }
        _result.destinationLocation = DateConverter.parseDate(_tmp_8);
      } else {
        // No match gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes each consignment's row by id inside one transaction, so either every deletion applies
  // or, if one throws, none do. An empty list commits without deleting anything.
  @Override
  public void deleteRecords(List<Consignment> consignment) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each object is matched on consignmentId alone, as in deleteRecord.
      deleteOrderDetailAdapter.handleMultiple(consignment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteGroups(List<ParcelableConsignment> parcelableConsignments) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteManifestOrderAdapter.handleMultiple(parcelableConsignments);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Reads orderDetail_table: the first row with this orderId and isTransit value, or null.
  @Override
  public Consignment findRecordByName(final String id, final boolean isTransit) {
    final String _sql = "SELECT * FROM orderDetail_table WHERE orderId = ? AND isTransit = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // true binds 1 and false binds 0, compared with isTransit as written from isVerified().
    final int _tmp = isTransit ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
      final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
      final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
      final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
      final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
      final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
      final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
      final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
      final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
      final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
      final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
      final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
      final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final Consignment _result;
      if (_cursor.moveToFirst()) {
        _result = new Consignment();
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
        final Integer _tmpOriginCityId;
        if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
          _tmpOriginCityId = null;
        } else {
          _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
        }
        _result.setOriginCityId(_tmpOriginCityId);
        final String _tmpOriginCity;
        if (_cursor.isNull(_cursorIndexOfOriginCity)) {
          _tmpOriginCity = null;
        } else {
          _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        }
        _result.setOriginCity(_tmpOriginCity);
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpOrderLatLong;
        if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
          _tmpOrderLatLong = null;
        } else {
          _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
        }
        _result.setOrderLatLong(_tmpOrderLatLong);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _result.setDeliveryType(_tmpDeliveryType);
        final Integer _tmpRiderId;
        if (_cursor.isNull(_cursorIndexOfRiderId)) {
          _tmpRiderId = null;
        } else {
          _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
        }
        _result.setRiderId(_tmpRiderId);
        final int _tmpDeliveryTypeId;
        _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
        _result.setDeliveryTypeId(_tmpDeliveryTypeId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpRider;
        if (_cursor.isNull(_cursorIndexOfRider)) {
          _tmpRider = null;
        } else {
          _tmpRider = _cursor.getString(_cursorIndexOfRider);
        }
        _result.setRider(_tmpRider);
        final Integer _tmpOrderStatusId;
        if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpOrderStatusId = null;
        } else {
          _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
        }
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
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _result.setPaymentTypeId(_tmpPaymentTypeId);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        _result.setNoOfAttempts(_tmpNoOfAttempts);
        final Integer _tmpFailedAttempts;
        if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
          _tmpFailedAttempts = null;
        } else {
          _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
        }
        _result.setFailedAttempts(_tmpFailedAttempts);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOriginLocation);
        }
        _result.originLocation = DateConverter.parseDate(_tmp_1);
        final Integer _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final String _tmpMerchant;
        if (_cursor.isNull(_cursorIndexOfMerchant)) {
          _tmpMerchant = null;
        } else {
          _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        }
        _result.setMerchant(_tmpMerchant);
        final String _tmpMerchantLatLong;
        if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
          _tmpMerchantLatLong = null;
        } else {
          _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
        }
        _result.setMerchantLatLong(_tmpMerchantLatLong);
        final String _tmpMerchantAddress;
        if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
          _tmpMerchantAddress = null;
        } else {
          _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
        }
        _result.setMerchantAddress(_tmpMerchantAddress);
        final String _tmpReasonReturn;
        if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
          _tmpReasonReturn = null;
        } else {
          _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
        }
        _result.setReasonReturn(_tmpReasonReturn);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
        final boolean _tmpFlagged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmpFlagged = _tmp_2 != 0;
        _result.setFlagged(_tmpFlagged);
        final boolean _tmpExchangeable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExchangeable);
        _tmpExchangeable = _tmp_3 != 0;
        _result.setExchangeable(_tmpExchangeable);
        final double _tmpActualWeight;
        _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
        _result.setActualWeight(_tmpActualWeight);
        final int _tmpSealNumber;
        _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
        _result.setSealNumber(_tmpSealNumber);
        final Integer _tmpTransitDetailId;
        if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
          _tmpTransitDetailId = null;
        } else {
          _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
        }
        _result.setTransitDetailId(_tmpTransitDetailId);
        final boolean _tmpVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
        _tmpVerified = _tmp_4 != 0;
        _result.setVerified(_tmpVerified);
        final Integer _tmpScanCount;
        if (_cursor.isNull(_cursorIndexOfScanCount)) {
          _tmpScanCount = null;
        } else {
          _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        }
        _result.setScanCount(_tmpScanCount);
        final boolean _tmpSigned;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSigned);
        _tmpSigned = _tmp_5 != 0;
        _result.setSigned(_tmpSigned);
        final String _tmpCollectedDatetime;
        if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
          _tmpCollectedDatetime = null;
        } else {
          _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
        }
        _result.setCollectedDatetime(_tmpCollectedDatetime);
        final boolean _tmpComplain;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfComplain);
        _tmpComplain = _tmp_6 != 0;
        _result.setComplain(_tmpComplain);
        final boolean _tmpOmniCampaign;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOmniCampaign);
        _tmpOmniCampaign = _tmp_7 != 0;
        _result.setOmniCampaign(_tmpOmniCampaign);
        final int _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
        _result.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseTitle;
        if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
          _tmpWarehouseTitle = null;
        } else {
          _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
        }
        _result.setWarehouseTitle(_tmpWarehouseTitle);
        final int _tmpCityFlag;
        _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
        _result.setCityFlag(_tmpCityFlag);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDestinationLocation);
        }
        _result.destinationLocation = DateConverter.parseDate(_tmp_8);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An observable list of rows with this sealNumber and this transitDate text.
  @Override
  public LiveData<List<Consignment>> observeRecordsSorted(final int group,
      final DateTime date) {
    // This query has no ORDER BY, so rows arrive in the order SQLite returns them and that order
    // may change between reruns.
    final String _sql = "SELECT * FROM orderDetail_table WHERE sealNumber = ?  AND transitDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, group);
    _argIndex = 2;
    // A date that formats to null binds NULL. The list then stays empty, since transitDate = NULL
    // is never true.
    final String _tmp = DateConverter.formatDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Each rerun reuses the group and date bound here, so a different day needs a new call and a
    // new LiveData.
    return database.getInvalidationTracker().createLiveData(new String[]{"orderDetail_table"}, false, new Callable<List<Consignment>>() {
      @Override
      public List<Consignment> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContact");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
          final int _cursorIndexOfOriginCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "originCityId");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfOrderLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatlong");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfRiderId = CursorUtil.getColumnIndexOrThrow(_cursor, "riderId");
          final int _cursorIndexOfDeliveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfRider = CursorUtil.getColumnIndexOrThrow(_cursor, "rider");
          final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusId");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfCssClass = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
          final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
          final int _cursorIndexOfFailedAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAttempts");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfOriginLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDate");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfMerchantLatLong = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantLatlong");
          final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
          final int _cursorIndexOfReasonReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonReturn");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLatLng");
          final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfExchangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfSealNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNumber");
          final int _cursorIndexOfTransitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "transitDetailId");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransit");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
          final int _cursorIndexOfCollectedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedDateTime");
          final int _cursorIndexOfComplain = CursorUtil.getColumnIndexOrThrow(_cursor, "isCampaign");
          final int _cursorIndexOfOmniCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "isOmniCampaign");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseId");
          final int _cursorIndexOfWarehouseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "destWarehouseTitle");
          final int _cursorIndexOfCityFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCity");
          final int _cursorIndexOfDestinationLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<Consignment> _result = new ArrayList<Consignment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Consignment _item;
            _item = new Consignment();
            final String _tmpConsignmentId;
            if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
              _tmpConsignmentId = null;
            } else {
              _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
            }
            _item.setConsignmentId(_tmpConsignmentId);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            _item.setCustomerContact(_tmpCustomerContact);
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            _item.setDeliveryAddress(_tmpDeliveryAddress);
            final Integer _tmpOriginCityId;
            if (_cursor.isNull(_cursorIndexOfOriginCityId)) {
              _tmpOriginCityId = null;
            } else {
              _tmpOriginCityId = _cursor.getInt(_cursorIndexOfOriginCityId);
            }
            _item.setOriginCityId(_tmpOriginCityId);
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            _item.setOriginCity(_tmpOriginCity);
            final Integer _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpOrderLatLong;
            if (_cursor.isNull(_cursorIndexOfOrderLatLong)) {
              _tmpOrderLatLong = null;
            } else {
              _tmpOrderLatLong = _cursor.getString(_cursorIndexOfOrderLatLong);
            }
            _item.setOrderLatLong(_tmpOrderLatLong);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _item.setDeliveryType(_tmpDeliveryType);
            final Integer _tmpRiderId;
            if (_cursor.isNull(_cursorIndexOfRiderId)) {
              _tmpRiderId = null;
            } else {
              _tmpRiderId = _cursor.getInt(_cursorIndexOfRiderId);
            }
            _item.setRiderId(_tmpRiderId);
            final int _tmpDeliveryTypeId;
            _tmpDeliveryTypeId = _cursor.getInt(_cursorIndexOfDeliveryTypeId);
            _item.setDeliveryTypeId(_tmpDeliveryTypeId);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpRider;
            if (_cursor.isNull(_cursorIndexOfRider)) {
              _tmpRider = null;
            } else {
              _tmpRider = _cursor.getString(_cursorIndexOfRider);
            }
            _item.setRider(_tmpRider);
            final Integer _tmpOrderStatusId;
            if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
              _tmpOrderStatusId = null;
            } else {
              _tmpOrderStatusId = _cursor.getInt(_cursorIndexOfOrderStatusId);
            }
            _item.setOrderStatusId(_tmpOrderStatusId);
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _item.setOrderStatus(_tmpOrderStatus);
            final String _tmpCssClass;
            if (_cursor.isNull(_cursorIndexOfCssClass)) {
              _tmpCssClass = null;
            } else {
              _tmpCssClass = _cursor.getString(_cursorIndexOfCssClass);
            }
            _item.setCssClass(_tmpCssClass);
            final int _tmpPaymentTypeId;
            _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
            _item.setPaymentTypeId(_tmpPaymentTypeId);
            final Integer _tmpNoOfAttempts;
            if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
              _tmpNoOfAttempts = null;
            } else {
              _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
            }
            _item.setNoOfAttempts(_tmpNoOfAttempts);
            final Integer _tmpFailedAttempts;
            if (_cursor.isNull(_cursorIndexOfFailedAttempts)) {
              _tmpFailedAttempts = null;
            } else {
              _tmpFailedAttempts = _cursor.getInt(_cursorIndexOfFailedAttempts);
            }
            _item.setFailedAttempts(_tmpFailedAttempts);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            final String _tmpTransitDate;
            if (_cursor.isNull(_cursorIndexOfOriginLocation)) {
              _tmpTransitDate = null;
            } else {
              _tmpTransitDate = _cursor.getString(_cursorIndexOfOriginLocation);
            }
            _item.originLocation = DateConverter.parseDate(_tmpTransitDate);
            final Integer _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
            }
            _item.setMerchantId(_tmpMerchantId);
            final String _tmpMerchant;
            if (_cursor.isNull(_cursorIndexOfMerchant)) {
              _tmpMerchant = null;
            } else {
              _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
            }
            _item.setMerchant(_tmpMerchant);
            final String _tmpMerchantLatLong;
            if (_cursor.isNull(_cursorIndexOfMerchantLatLong)) {
              _tmpMerchantLatLong = null;
            } else {
              _tmpMerchantLatLong = _cursor.getString(_cursorIndexOfMerchantLatLong);
            }
            _item.setMerchantLatLong(_tmpMerchantLatLong);
            final String _tmpMerchantAddress;
            if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
              _tmpMerchantAddress = null;
            } else {
              _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
            }
            _item.setMerchantAddress(_tmpMerchantAddress);
            final String _tmpReasonReturn;
            if (_cursor.isNull(_cursorIndexOfReasonReturn)) {
              _tmpReasonReturn = null;
            } else {
              _tmpReasonReturn = _cursor.getString(_cursorIndexOfReasonReturn);
            }
            _item.setReasonReturn(_tmpReasonReturn);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final boolean _tmpFlagged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
            _tmpFlagged = _tmp_1 != 0;
            _item.setFlagged(_tmpFlagged);
            final boolean _tmpExchangeable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExchangeable);
            _tmpExchangeable = _tmp_2 != 0;
            _item.setExchangeable(_tmpExchangeable);
            final double _tmpActualWeight;
            _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
            _item.setActualWeight(_tmpActualWeight);
            final int _tmpSealNumber;
            _tmpSealNumber = _cursor.getInt(_cursorIndexOfSealNumber);
            _item.setSealNumber(_tmpSealNumber);
            final Integer _tmpTransitDetailId;
            if (_cursor.isNull(_cursorIndexOfTransitDetailId)) {
              _tmpTransitDetailId = null;
            } else {
              _tmpTransitDetailId = _cursor.getInt(_cursorIndexOfTransitDetailId);
            }
            _item.setTransitDetailId(_tmpTransitDetailId);
            final boolean _tmpVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
            _tmpVerified = _tmp_3 != 0;
            _item.setVerified(_tmpVerified);
            final Integer _tmpScanCount;
            if (_cursor.isNull(_cursorIndexOfScanCount)) {
              _tmpScanCount = null;
            } else {
              _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            }
            _item.setScanCount(_tmpScanCount);
            final boolean _tmpSigned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSigned);
            _tmpSigned = _tmp_4 != 0;
            _item.setSigned(_tmpSigned);
            final String _tmpCollectedDatetime;
            if (_cursor.isNull(_cursorIndexOfCollectedDatetime)) {
              _tmpCollectedDatetime = null;
            } else {
              _tmpCollectedDatetime = _cursor.getString(_cursorIndexOfCollectedDatetime);
            }
            _item.setCollectedDatetime(_tmpCollectedDatetime);
            final boolean _tmpComplain;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfComplain);
            _tmpComplain = _tmp_5 != 0;
            _item.setComplain(_tmpComplain);
            final boolean _tmpOmniCampaign;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOmniCampaign);
            _tmpOmniCampaign = _tmp_6 != 0;
            _item.setOmniCampaign(_tmpOmniCampaign);
            final int _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getInt(_cursorIndexOfWarehouseId);
            _item.setWarehouseId(_tmpWarehouseId);
            final String _tmpWarehouseTitle;
            if (_cursor.isNull(_cursorIndexOfWarehouseTitle)) {
              _tmpWarehouseTitle = null;
            } else {
              _tmpWarehouseTitle = _cursor.getString(_cursorIndexOfWarehouseTitle);
            }
            _item.setWarehouseTitle(_tmpWarehouseTitle);
            final int _tmpCityFlag;
            _tmpCityFlag = _cursor.getInt(_cursorIndexOfCityFlag);
            _item.setCityFlag(_tmpCityFlag);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDestinationLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDestinationLocation);
            }
            _item.destinationLocation = DateConverter.parseDate(_tmp_7);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound group and date live in _statement until this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts the consignment's row, or replaces an existing row with the same key, and returns the
  // SQLite rowid of the row written. A replaced row is deleted first, so the rowid belongs to the
  // new row and can differ from the old one.
  @Override
  public long insertRecordRow(final Consignment parcelItem) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The id is kept in a local so it can be returned after the commit is marked.
      final long _result = insertOrderDetailAdapter.insertAndReturnId(parcelItem);
      database.setTransactionSuccessful();
      // Returning from inside try still runs finally, and that commits because
      // setTransactionSuccessful has already run.
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
