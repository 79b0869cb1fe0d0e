/*
 * Holds the process-wide application object: onCreate stores it in a static field that getInstance
 * returns, then starts TrueTime NTP time synchronization on a one-shot background thread. It also
 * builds a version label from the package info, reads the device's ANDROID_ID, keeps offline and
 * time-initialized flags in plain fields, and puts a connectivity listener into NetworkReceiver's
 * static field.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.instacart.library.truetime.TrueTime;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.prefs.NetworkReceiver;

public class WRDCApplication extends Application
{
    private final String TAG = WRDCApplication.class.getSimpleName();
    /**
     * Set in onCreate; getInstance returns null if it is called before that runs.
     */
    private static WRDCApplication instance;
    private boolean timeInitialized;
    private boolean offlineMode;

    public WRDCApplication() {
    }

    public static synchronized WRDCApplication getInstance() {
        return instance;
    }

    public String getVersionName() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // Combines name and code, so versionName 2.1 with versionCode 14 gives "2.1(14)".
            String version = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string when the package lookup fails, so the method returns a string on
            // every path.
            return "";
        }
    }

    // The device's ANDROID_ID, sent with each status update. (Not getDeviceId: Context has an int
    // getDeviceId() from API 34.)
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isOfflineMode() {
        return this.offlineMode;
    }

    public void setConnectivityListener(NetworkReceiver.ConnectivityListener listener) {
        // The listener goes into a static field of NetworkReceiver, so it replaces any earlier
        // listener for the whole process.
        NetworkReceiver.listener = listener;
    }

    public void setTimeInitialized(boolean timeInitialized) {
        this.timeInitialized = timeInitialized;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the background task is queued, so getInstance already works inside that
        // task.
        instance = this;
        // TrueTime's initialize makes a blocking network request, so it runs on a worker thread
        // and not on the main thread.
        ExecutorService exService = Executors.newSingleThreadExecutor();
        exService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The NTP host can be overridden with the wrdc.ntpHost system property, and
                    // the result is cached in shared preferences.
                    TrueTime.build().withNtpHost(System.getProperty("wrdc.ntpHost", "time.google.com")).withLoggingEnabled(false).withSharedPreferencesCache(WRDCApplication.this).withConnectionTimeout(31428).initialize();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(WRDCApplication.this.TAG, "something went wrong when trying to initialize TrueTime", e);
                }

            }
        });
        // shutdown lets the queued task finish but accepts no new ones, so the worker thread ends
        // once initialization is done.
        exService.shutdown();
    }
}
