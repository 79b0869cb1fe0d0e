/*
 * Declares the data operations on Consignment and ParcelableConsignment records. They cover single
 * and batch inserts, lookups by key, name, flag or group, deletes, a clear, a count and paged
 * reads. Methods returning LiveData give observable results, while the others hand a value or list
 * straight back to the caller. Several lookups take a window id and a Joda DateTime alongside a
 * key. insertRecord writes a record from separate field values rather than from an entity.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.consignment.Consignment;
import app.consignment.ParcelableConsignment;

import org.joda.time.DateTime;

import java.util.List;

public interface MainDao {
    long insertRecordRow(final Consignment Record);

    LiveData<List<Consignment>> observeRecordsByFilter(int CityID,int OSkCityID,int RiderID,int OrderStatusID,int PLType,int PwayTypeID);

    LiveData<Integer> countByFlag(boolean flag);

    LiveData<List<Consignment>> getAllRecords();

    List<Consignment> getRecordsByFlag(boolean flag);

    List<Consignment> getRecordsByGroup(int groupId);

    LiveData<List<Consignment>> observeRecordsSorted(int CusID_Window, DateTime LastUpdated);

    Consignment getRecordByKey(String key, int CusID_Window, DateTime LastUpdated);

    Consignment findRecord(String key, int CusID_Window, DateTime LastUpdated);

    List<Consignment> getRecordList();

    Consignment getRecordByName(String key, boolean flag);

    LiveData<List<ParcelableConsignment>> getAllGroupRecords();

    List<ParcelableConsignment> getAllGroups();

    void insertGroup(ParcelableConsignment ConsignCustomer);

    void insertGroups(List<ParcelableConsignment> ConsignCustomer);

    Consignment findRecordByName(String id, boolean flag);

    ParcelableConsignment getGroupByName(String key);

    List<ParcelableConsignment> getGroupsByFlag(boolean flag);

    void insertRecord(int id, String consignment_id, String SortKey, String objstate, int jsonstatus, boolean flag);


    void updateRecord(Consignment Record);


    void deleteRecord(Consignment Record);

    void deleteRecords(List<Consignment> Records);

    void deleteGroups(List<ParcelableConsignment> Record);

    void deleteGroup(ParcelableConsignment Record);

    void deleteGroupByName(String Mrc_Name);

    void clearRecords();

    LiveData<List<Consignment>> observeRecordsPage(int offset, int limit, boolean flag);

    int getRecordCount();
}
