/*
 * Reads one city's warehouses from the local WarehouseDao, fills that table from the server, and
 * sends the rider's chosen warehouse to the server. Both server calls go through ApiClient and
 * report to an ApiCallback on the main thread, since ApiClient posts its callbacks there, while
 * the DAO reads run on whatever thread calls them. A failed HTTP answer is reported with the raw
 * error body text, a connection failure with one fixed message.
 */
package app.orders.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.consignment.ApiResponse;
import app.consignment.WarehouseEntity;
import app.consignment.WarehouseItem;
import app.consignment.WarehouseList;
import app.dao.WarehouseDao;
import app.network.ApiClient;

import callback.ApiCallback;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Warehouses of a city: fetched from the server into warehouses_table and read back by city; and
 * the rider's destination warehouse, sent to the server.
 */
public class GroupRepository {
    private final WarehouseDao warehouseDao;

    public GroupRepository(Application application) {
        warehouseDao = RiderDatabase.getInstance(application).getWarehouseDao();
    }

    /**
     * Hands back the DAO's LiveData for cityId unchanged; getItemsByGroup reads the same rows
     * once, on the caller's thread.
     */
    public LiveData<List<WarehouseEntity>> observeItemsByGroup(int cityId) {
        return warehouseDao.observeWarehousesByCity(cityId);
    }

    public List<WarehouseEntity> getItemsByGroup(int cityId) {
        return warehouseDao.getWarehousesByCity(cityId);
    }

    /**
     * Fetches the warehouses of cityId and stores them; onSuccess gets the server's list.
     */
    public void deleteGroupItem(final int cityId, final ApiCallback callback) {
        ApiClient.getInstance().getWarehouses(cityId).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(errorText(response));
                    return;
                }
                // Gson turns the array into a WarehouseList; an empty array stores nothing and
                // still calls onSuccess with the empty list.
                WarehouseList warehouses = new Gson().fromJson(response.body(), WarehouseList.class);
                for (WarehouseItem item : warehouses) {
                    // One row per item with transId left at its default; the inserts run on the
                    // main thread here, and how an already stored warehouse is handled is up to
                    // WarehouseDao.insert.
                    WarehouseEntity warehouse = new WarehouseEntity();
                    warehouse.setCityId(cityId);
                    warehouse.setWarehouseId(item.getId());
                    warehouse.setName(item.getTitle());
                    warehouseDao.insert(warehouse);
                }
                callback.onSuccess(warehouses);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                callback.onError("Failed to connect with Rider Server");
            }
        });
    }

    /**
     * Sets the rider's destination warehouse on the server; onSuccess gets the server's message.
     */
    public void moveItem(int userId, int warehouseId, int userType, final ApiCallback callback) {
        // Example: user 7, warehouse 3 and type 1 give the body
        // {"user_id":7,"warehouse_id":3,"user_type":1}.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("warehouse_id", warehouseId);
        request.addProperty("user_type", userType);
        ApiClient.getInstance().setDestinationWarehouse(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(errorText(response));
                    return;
                }
                ApiResponse result = new Gson().fromJson(response.body(), ApiResponse.class);
                // An HTTP success is not enough: the statuscode inside the body must be 200,
                // otherwise the body's message is reported as the error.
                if (result.getStatusCode() == 200) {
                    callback.onSuccess(result.getMessage());
                } else {
                    callback.onError(result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onError("Failed to connect with Rider Server");
            }
        });
    }

    /**
     * Returns the error body as text, reading it once, or a fixed text when there is none; a read
     * failure yields the exception's message, which may be null.
     */
    private static String errorText(Response<?> response) {
        try {
            return response.errorBody() != null ? response.errorBody().string() : "Unknown Error Occured";
        } catch (IOException e) {
            return e.getMessage();
        }
    }
}
