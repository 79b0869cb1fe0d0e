package app.network;

import app.prefs.ApiUrls;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's server calls. The base URL is ApiUrls.baseUrl, unless the
 * system property wrdc.baseUrl names another server (the tests and the README's start command
 * point it at the backend stand-in on this machine).
 */
public final class ApiClient {
    private static ApiService service;

    private ApiClient() {
    }

    public static synchronized ApiService getInstance() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wrdc.baseUrl", ApiUrls.baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
