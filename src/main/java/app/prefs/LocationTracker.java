package app.prefs;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

/**
 * Constructing a tracker calls fetchLastLocation, which creates the client and also starts
 * repeating updates.
 */
public class LocationTracker {
    Activity activity;
    private String tag = LocationTracker.class.getSimpleName();
    private LatLngCallback callback;
    private p3.b_2 client;
    protected Location lastLocation;

    /**
     * These values are read only when createLocationRequest runs, so changes apply from the next
     * startLocationUpdates call.
     */
    private long interval = 10000;
    private long fastestInterval = 2000;
    protected LocationRequest locationRequest;

    p3.e_2 locationCallback;

    public LocationTracker(Activity activity, LatLngCallback callback) {
        this.activity = activity;
        this.callback = callback;

        this.locationCallback = new p3.e_2() {
            @Override
            public void b(LocationResult locationResult) {
                Location location = locationResult.i();
                handleLocation(location);
            }
        };

        fetchLastLocation();
    }

    public interface LatLngCallback {
        void onLatLngReceived(LatLng latLng);
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.V0(interval);
        locationRequest.U0(fastestInterval);
        locationRequest.W0(0);
        locationRequest.X0(100);
        locationRequest.Y0(10);
    }

    /**
     * Returns lastLocation as it is when this method returns. It is assigned only inside the
     * callback below, so it can still be null here.
     */
    public Location fetchLastLocation() {
        client = p3.f_2.a(activity);

        w3.i_2<Location> locationTask = client.a();
        locationTask.g(new w3.f_2<Location>() {
            @Override
            public void a(Location location) {
                // A null result is ignored, so neither prefs nor the callback receive anything for
                // it.
                if (location != null) {
                    lastLocation = location;
                    handleLocation(lastLocation);
                }
            }
        }).e(new w3.e_2() {
            @Override
            public void b(Exception e) {
                e.printStackTrace();
            }
        });

        startLocationUpdates();

        return lastLocation;
    }

    /**
     * The argument must be non-null. Each fix is saved to prefs before the callback runs, so a
     * callback that reads prefs sees the new values.
     */
    public void handleLocation(Location latLng) {
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();

        PrefsManager prefsManager = new PrefsManager(activity);
        prefsManager.saveLastLocation(String.valueOf(latLng.getLatitude()), String.valueOf(latLng.getLongitude()));

        LatLng location = new LatLng(latLng.getLatitude(), latLng.getLongitude());

        callback.onLatLngReceived(location);
    }

    /**
     * client is assigned only in fetchLastLocation. Before that, this method does nothing.
     */
    public void startLocationUpdates() {
        if (client == null) {
            return;
        }

        // If a SecurityException comes from building or sending the request, the method returns
        // with no updates running and the caller is not told.
        try {
            createLocationRequest();

            // Looper.myLooper() returns the calling thread's looper, which is null on a thread
            // that has none. Call this from a thread that has a looper, such as the main thread.
            w3.i_2<Void> task = client
                    .c(locationRequest, locationCallback, Looper.myLooper())
                    .e(new w3.e_2() {
                        @Override
                        public void b(Exception e) {
                            boolean isApiException = e instanceof t2.b_2;
                        }
                    });

            task.c(new w3.d_2<Void>() {
                @Override
                public void a(w3.i_2<Void> task) {

                }
            });

        } catch (java.lang.SecurityException ex) {
            // location permission not granted
        }
    }

}
