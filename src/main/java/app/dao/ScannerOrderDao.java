/*
 * Declares operations on ConsignmentRecord entries: insert, two lookups by key, setting a flag
 * with or without a key, counting and deleting by flag, observing all, and clearing.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.consignment.ConsignmentRecord;

import java.util.List;

public interface ScannerOrderDao {

    long insert(ConsignmentRecord uiState);

    ConsignmentRecord findByKey(String key);

    ConsignmentRecord getByKey(String key);

    void setFlagWithKey(boolean flag,String key);

    void setFlag(boolean flag);


    int countByFlag(boolean flag);

    void deleteByFlag(boolean flag);

    LiveData<List<ConsignmentRecord>> observeAll();

    void clearAll();
}
