/*
 * Declares the Room reads and writes for TrackingRecord rows in cities_table, which CityDaoImpl
 * carries out. Reads come either as LiveData that re-emits when the table changes, or as blocking
 * calls that return a record, null or a list.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.consignment.TrackingRecord;

import java.util.List;

@Dao
public interface CityDao {
    /*Returns the row id of the inserted row*/
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    long insert(TrackingRecord record);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TrackingRecord> records);
    @Update
    void update(TrackingRecord record);
    // LiveData available when data is updated.
    @Query("SELECT * FROM cities_table ORDER BY cityId ASC")
    LiveData<List<TrackingRecord>> getAllCities();
    @Query("SELECT * FROM cities_table WHERE cityId <> :cityId ")
    LiveData<List<TrackingRecord>> observeOtherCities( int cityId );

    /**
     * In CityDaoImpl this returns the first matching row, or null when none match; the query has
     * no ORDER BY, so SQLite decides which of several matches comes first.
     */
    @Query("SELECT * FROM cities_table WHERE transitCity = :transit ")
    TrackingRecord findByTransitCity(boolean transit);
    @Query("SELECT * FROM cities_table WHERE cityId = :id ")
    TrackingRecord findById(int id);

    @Query("SELECT * FROM cities_table WHERE appCity = :app ")
    TrackingRecord findByAppCity(boolean app);

    @Query("SELECT * FROM cities_table ORDER BY cityId ASC")
    List<TrackingRecord> getAllCitiesNow();
}
