/*
 * Gives the app access to stored city records through CityDao and refreshes them from the remote
 * city list. syncCities enqueues the network request and returns at once. When a 200 response
 * arrives, it parses the JSON array into TrackingRecord objects with Gson and merges them into the
 * local table. It then reports either the fetched list or an error message through the callback
 * passed to that call. The other methods pass straight through to the DAO: the observing ones
 * return LiveData, while the lookups return a single record or null at once.
 */
package app.orders.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.consignment.TrackingRecord;
import app.dao.CityDao;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import callback.ApiCallback;

import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityRepository {
    /**
     * Obtained once from the shared RiderDatabase instance; every read and write in this class,
     * including the merge in syncCities, goes through it.
     */
    private CityDao cityDao;
    private ApiCallback callback;

    public CityRepository(Application application) {
        RiderDatabase database = RiderDatabase.getInstance(application);
        cityDao = database.cityDao();
    }

    /**
     * Returns the DAO's observable list, so observers see rows that syncCities inserts later
     * without calling this again.
     */
    public LiveData<List<TrackingRecord>> getCities() {
        return cityDao.getAllCities();
    }

    /**
     * The flag is handed unchanged to findByAppCity, and the single matching record comes back
     * synchronously.
     */
    public TrackingRecord getCurrentCity(boolean opt) {
        return cityDao.findByAppCity(opt);
    }

    /**
     * The id is passed straight to observeOtherCities; the result is LiveData and updates as the
     * table changes.
     */
    public LiveData<List<TrackingRecord>> getCitiesByParent(int parentId) {
        return cityDao.observeOtherCities(parentId);
    }


    /**
     * The callback is also kept in a field, but each call captures its own, so a second sync
     * started before the first response arrives does not take over the first one's result.
     */
    public void syncCities(ApiCallback syncCallback) {
        this.callback = syncCallback;
        final ApiCallback callback = syncCallback;
        // Nothing is sent until enqueue below. Results reach the caller only through the callback,
        // never through a return value.
        Call<JsonArray> responseCall = ApiClient.getInstance().getCityList();
        responseCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    // Check Response Code
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // isSuccessful covers 200-299, but only 200 is parsed. A 204 reports
                            // an error, and other 2xx codes such as 201 report an error too.
                            if (response.code() == 200) {
                                try {
                                    JsonArray responseObj = response.body();
                                    Gson converter = new Gson();
                                    // Gson maps each array element onto a TrackingRecord by field
                                    // name. A JSON array "[]" yields an empty list, which the size
                                    // check below turns into an error rather than a success.
                                    List<TrackingRecord> records = converter.fromJson(responseObj, new TypeToken<List<TrackingRecord>>() {}.getType());
                                    if (records != null) {
                                        if (records.size() > 0) {
                                            // Empty table: store everything; otherwise add only the cities not stored yet
                                            List<TrackingRecord> trackingRecord = cityDao.getAllCitiesNow();
                                            if (trackingRecord != null) {
                                                if (trackingRecord.size() > 0) {
                                                    // Merging only happens when the counts differ. With
                                                    // 10 stored and 12 fetched, each of the 12 is looked
                                                    // up by id and the 2 missing ones are inserted one
                                                    // by one. With 12 stored and 12 fetched, nothing is
                                                    // inserted, even if the ids differ.
                                                    if (records.size() != trackingRecord.size()) {
                                                        for (TrackingRecord r : records) {
                                                            // One DAO query per fetched record. A null result is
                                                            // taken to mean the id is not stored yet.
                                                            TrackingRecord record = cityDao.findById(r.getId());
                                                            if (record == null) {
                                                                Log.w("Insert City", r.getDescription());
                                                                insertCity(r);
                                                            } else {
                                                                // A record whose id is already stored is only
                                                                // logged; its stored copy is left as it was and is
                                                                // not updated.
                                                                Log.e("City Null DB", r.getDescription());
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    insertCities(records);
                                                }
                                            } else {
                                                insertCities(records);
                                            }
                                            // Reached after either merge path. The callback
                                            // receives the full parsed list, not just the records
                                            // that were inserted.
                                            callback.onSuccess(records);
                                        } else {
                                            callback.onError(response.message());
                                        }
                                    } else {
                                        callback.onError(response.message());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    ex.getMessage();
                                    ex.getCause();
                                    ex.getStackTrace()[0].toString();
                                    ex.getStackTrace()[0].getFileName();
                                    ex.getStackTrace()[0].getClassName();
                                    ex.getStackTrace()[0].getMethodName();
                                    ex.getStackTrace()[0].getLineNumber();
                                    callback.onError(ex.getMessage());
                                }
                            } else if (response.code() == 404) {
                                callback.onError(response.message());
                            } else if (response.code() == 204) {
                                callback.onError(response.message());
                            } else if (response.code() == 500) {
                                callback.onError(response.message());
                            } else if (response.code() == 503) {
                                callback.onError(response.message());
                            } else if (response.code() == 400) {
                                callback.onError(response.message());
                            } else if (response.code() == 401) {
                                callback.onError(response.message());
                            } else {
                                callback.onError(response.message());
                            }
                        } else {
                            // Error of Unhandled Response
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        // Handle Server Error Responses
                        try {
                            if (response.code() == 204) {
                                callback.onError(response.message());
                            } else if (response.code() == 500) {
                                callback.onError(response.message());
                            } else if (response.code() == 503) {
                                callback.onError(response.message());
                            } else if (response.code() == 400) {
                                callback.onError(response.message());
                            } else if (response.code() == 401) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                callback.onError(response.message());
                            } else {
                                // Any code without its own arm reports the raw error body text. An
                                // IOException from reading it is caught just below.
                                callback.onError(response.errorBody().string());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ex.getMessage();
                            ex.getCause();
                            ex.getStackTrace()[0].toString();
                            ex.getStackTrace()[0].getFileName();
                            ex.getStackTrace()[0].getClassName();
                            ex.getStackTrace()[0].getMethodName();
                            ex.getStackTrace()[0].getLineNumber();
                            callback.onError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ex.getMessage();
                    ex.getCause();
                    ex.getStackTrace()[0].toString();
                    ex.getStackTrace()[0].getFileName();
                    ex.getStackTrace()[0].getClassName();
                    ex.getStackTrace()[0].getMethodName();
                    ex.getStackTrace()[0].getLineNumber();
                    callback.onError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                String errorMsg = t.getMessage();
                // Transport messages containing "Failed" are replaced by a fixed text. A null
                // message passes through as null, because the check requires a non-null value.
                if (errorMsg != null && errorMsg.contains("Failed")) {
                    errorMsg = "Failed to connect with Rider Server";
                }
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * Synchronous single lookup. syncCities relies on its null result to detect records that are
     * not stored yet.
     */
    public TrackingRecord getCityById(int cityId) {
        return cityDao.findById(cityId);
    }

    public TrackingRecord getDefaultCity(boolean defCity) {
        return cityDao.findByTransitCity(defCity);
    }

    /**
     * Used by syncCities to add single records that are missing from a non-empty table.
     */
    public void insertCity(TrackingRecord trackingRecord) {
        cityDao.insert(trackingRecord);
    }

    /**
     * Used by syncCities when the table is empty or its contents are null, storing the whole
     * fetched list in one call.
     */
    public void insertCities(List<TrackingRecord> trackingRecord) {
        cityDao.insertAll(trackingRecord);
    }

    /**
     * Not called by syncCities, so changes to existing cities reach the table only through callers
     * of this method.
     */
    public void updateCity(TrackingRecord trackingRecord) {
        cityDao.update(trackingRecord);
    }
}
