/*
 * Serves city records from a repository created from the application, either as observable lists
 * or single records. Each single-record getter swaps a missing result for a placeholder record, so
 * callers get an object instead of null. City data is refreshed from the server through a
 * callback.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import app.consignment.TrackingRecord;
import app.orders.repository.CityRepository;

import java.util.List;

public class RecordViewModel extends AndroidViewModel {
    private final CityRepository repository;

    public RecordViewModel(Application application) {
        super(application);
        this.repository = new CityRepository(application);
    }

    public LiveData<List<TrackingRecord>> getRecords() {
        return repository.getCities();
    }
    public TrackingRecord getCurrentRecord() {
        // true is passed to the repository's current-city query.
        TrackingRecord record = repository.getCurrentCity(true);
        // With no match, the placeholder has two empty strings, both flags false and id 0, so
        // callers can check for id 0.
        if (record == null){
            record = new TrackingRecord("","",false,false);
            record.setId(0);
        }
        return record;

    }

    public LiveData<List<TrackingRecord>> getRecordsByType(int record) {
        // The int argument is used as the parent id for filtering cities.
        return repository.getCitiesByParent(record);
    }

    public void fetchCities(ApiCallback callback) {
        repository.syncCities(callback);
    }

    public TrackingRecord getRecord(int record) {
        TrackingRecord record1 = repository.getCityById(record);
        // Same placeholder rule as getCurrentRecord: an unknown id yields an empty record with id
        // 0.
        if (record1 == null){
            record1 = new TrackingRecord("","",false,false);
            record1.setId(0);
        }
        return record1;

    }

    public TrackingRecord getLastRecord() {
        // Asks for the default city with true, then falls back to the same id-0 placeholder.
        TrackingRecord record = repository.getDefaultCity(true);
        if (record == null){
            record = new TrackingRecord("","",false,false);
            record.setId(0);
        }
        return record;
    }

    public void updateRecord(TrackingRecord record) {
        repository.updateCity(record);
    }
}
