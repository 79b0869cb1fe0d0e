package app.network;

import android.os.Handler;
import android.os.Looper;

import app.prefs.ApiUrls;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's server calls. The base URL is ApiUrls.baseUrl, unless the
 * system property wrdc.baseUrl names another server (the tests and the README's start command
 * point it at the backend stand-in on this machine). Answers are handed to the callbacks on the
 * main thread, as Retrofit does on a device, so the screens may touch their views from them.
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
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
