/*
 * Hands back the shared ApiClient's city call unexecuted; callers enqueue or execute it.
 */
package app.orders.repository;

import app.network.ApiClient;
import com.google.gson.JsonArray;
import retrofit2.Call;

public final class RemoteCityDataSource {
    public Call<JsonArray> fetchCities() {
        return ApiClient.getInstance().getCities();
    }
}
