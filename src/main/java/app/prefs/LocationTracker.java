/*
 * Feeds device location fixes for one Activity to a LatLngCallback and stores each fix in
 * preferences. The constructor asks the fused provider for the last known location; that call also
 * creates the client and starts periodic updates. After that, lifecycle callbacks registered on
 * the Application restart updates when the Activity resumes, and remove them when it pauses or is
 * destroyed. Every fix, whether from the last-location task or from the periodic callback, goes
 * through handleLocation.
 */
package app.prefs;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class LocationTracker {
    Activity activity;
    private String tag = LocationTracker.class.getSimpleName();
    private LatLngCallback callback;
    private FusedLocationProviderClient client;
    /**
     * Only the last-location success listener sets this field; periodic updates never write it.
     */
    protected Location lastLocation;

    /**
     * Request timing is in milliseconds: updates are wanted every 10 s, but fixes are accepted as
     * often as every 2 s.
     */
    private long interval = 10000;
    private long fastestInterval = 2000;
    protected LocationRequest locationRequest;

    /**
     * A single shared instance, so the object passed to requestLocationUpdates is the same one
     * later passed to removeLocationUpdates.
     */
    LocationCallback locationCallback;

    public LocationTracker(Activity activity, LatLngCallback callback) {
        this.activity = activity;
        this.callback = callback;

        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                handleLocation(location);
            }
        };

        // This must run before any resume callback, because it assigns client; while client is
        // null, startLocationUpdates does nothing.
        fetchLastLocation();

        // Registered on the Application, so it hears every Activity; each handler first checks
        // identity against the tracked Activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == LocationTracker.this.activity) {
                    startLocationUpdates();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == LocationTracker.this.activity && client != null) {
                    client.removeLocationUpdates(locationCallback);
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == LocationTracker.this.activity) {
                    if (client != null) {
                        client.removeLocationUpdates(locationCallback);
                    }
                    // After unregistering, the Application stops calling this listener once its
                    // Activity is gone.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public interface LatLngCallback {
        void onLatLngReceived(LatLng latLng);
    }

    /**
     * A fresh request is built on each start: high accuracy, a max wait of zero so fixes are
     * delivered without batching, and no update unless the device has moved at least 10 metres.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setMaxWaitTime(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(10);
    }

    public Location fetchLastLocation() {
        client = LocationServices.getFusedLocationProviderClient(activity);

        // getLastLocation completes asynchronously, so the return at the end gives lastLocation as
        // it stood before this call. A null result, such as when no fix is cached, is ignored.
        Task<Location> locationTask = client.getLastLocation();
        locationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    lastLocation = location;
                    handleLocation(lastLocation);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });

        startLocationUpdates();

        return lastLocation;
    }

    /**
     * Saves the coordinates as strings through a new PrefsManager, whose commit writes
     * synchronously, then passes a LatLng to the callback; for example, latitude 31.5 is stored as
     * "31.5".
     */
    public void handleLocation(Location latLng) {
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();

        PrefsManager prefsManager = new PrefsManager(activity);
        prefsManager.saveLastLocation(String.valueOf(latLng.getLatitude()), String.valueOf(latLng.getLongitude()));

        LatLng location = new LatLng(latLng.getLatitude(), latLng.getLongitude());

        callback.onLatLngReceived(location);
    }

    public void startLocationUpdates() {
        if (client == null) {
            return;
        }

        try {
            createLocationRequest();

            // Requesting again with the same callback replaces its earlier request, so the
            // constructor's start followed by the first resume leaves one request active.
            // Looper.myLooper() delivers fixes on the calling thread's looper.
            Task<Void> task = client
                    .requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            boolean isApiException = e instanceof ApiException;
                        }
                    });

            task.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                }
            });

        } catch (java.lang.SecurityException ex) {
            // location permission not granted
        }
    }

}
