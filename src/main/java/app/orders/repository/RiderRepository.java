/*
 * Logs a rider in against the remote API and stores rider sessions locally through the region DAO.
 * loginRider builds a JSON body and enqueues the request. It then turns the response into a
 * UserSession via Gson, or into an error string, and delivers either through the callback held in
 * the field. insertRider writes a session on a background AsyncTask but waits for it to finish.
 * getRiders exposes the LiveData captured once at construction.
 */
package app.orders.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.consignment.StringPair;
import app.consignment.UserSession;
import app.dao.RegionDao;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import callback.ApiCallback;

import app.network.ApiClient;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiderRepository {
    private final RegionDao riderDao;
    private final LiveData<List<UserSession>> riders;
    private ApiCallback callback;

    public RiderRepository(Application application) {
        RiderDatabase database = RiderDatabase.getInstance(application);
        riderDao = database.regionDao();
        // Fetched once, so every caller of getRiders shares the same observable list.
        riders = riderDao.getAllRegions();
    }

    public LiveData<List<UserSession>> getRiders() {
        return riders;
    }

    public void loginRider(StringPair credientials, ApiCallback loginCallback) {
        // The response handlers read this field when the response arrives, so the result goes to
        // whichever callback the most recent loginRider call stored.
        this.callback = loginCallback;
        // Create JSONObject
        JsonObject jsonReqParams = new JsonObject();
        jsonReqParams.addProperty("username", credientials.getFirst());
        jsonReqParams.addProperty("password", credientials.getSecond());
        jsonReqParams.addProperty("user_type", 12);
        jsonReqParams.addProperty("call_origin", 201);

        Call<JsonObject> responseCall = ApiClient.getInstance().login(jsonReqParams);
        // request() only builds the request for logging its URL; the network call starts at
        // enqueue.
        Log.e("Login Server Call", "" + responseCall.request().url());

        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("Login Response Call", "" + response.code());
                Log.e("Login Response Call", "" + response.message());
                // Check Response Code
                if (response.isSuccessful()) {
                    Log.e("Login ", "" + response.isSuccessful());
                    if (response.body() != null) {
                        // Check Response Code
                        if (response.code() >= 200 && response.code() < 300) {
                            Gson converter = new Gson();
                            JsonObject rider = response.body();

                            // Gson fills UserSession fields by matching JSON names; fields absent
                            // from the body keep their default values.
                            UserSession userSession = converter.fromJson(rider, UserSession.class);

                            callback.onSuccess(userSession);
                        } else if (response.code() == 400) {
                            Log.e("Login 400 Call", "Credientials Error");
                            callback.onError("Email or Password is invalid.");
                        }
                    } else {
                        // Error of Unhandled Response
                        callback.onError("Unknown Error Occured");
                    }
                } else {
                    // Handle Server Error Responses
                    try {
                        String errorMsg = "";
                        // 500, 404 and 400 get fixed messages instead of the server's text.
                        if (response.code() == 500) {
                            errorMsg = "Internal Server Error";
                        } else if (response.code() == 404) {
                            errorMsg = "Not Found";
                        } else if (response.code() == 400) {
                            Log.e("Login 400 Call", "Credientials Error");
                            errorMsg = "Email or Password is invalid.";
                        } else {
                            // Codes other than 500, 404 and 400 report the raw error body text.
                            errorMsg = response.errorBody().string();
                        }
                        callback.onError(errorMsg);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("Login Failure Call", "" + t.getMessage());
                String errorMsg = t.getMessage();

                // Unlike the city sync, a null message is also replaced, so the callback always
                // gets text here.
                if (errorMsg == null || errorMsg.contains("Failed")) {
                    errorMsg = "Failed to connect with WRDC Server";
                }
                callback.onError(errorMsg);
            }
        });
    }

    public void insertRider(UserSession userSession) {
        InsertRiderTask task = new InsertRiderTask(riderDao);
        task.execute(userSession);

        try {
            // get() blocks the calling thread until doInBackground returns the Long from the DAO
            // insert.
            Long insertedId = task.get();
            Log.e("Inserted Id", "" + insertedId);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared, so code
            // higher up can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Static, so the task holds no reference to the repository, only to the DAO it was given.
     */
    private static class InsertRiderTask extends AsyncTask<UserSession, Void, Long> {
        private final RegionDao riderDao;

        public InsertRiderTask(RegionDao riderDao) {this.riderDao = riderDao;}

        @Override
        protected Long doInBackground(UserSession... userSessions) {
            // Only the first argument is inserted; insertRider always passes exactly one session.
            Long row_id = riderDao.insert(userSessions[0]);
            return row_id;
        }
    }
}
