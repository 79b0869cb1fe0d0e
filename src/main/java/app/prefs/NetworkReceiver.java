/*
 * Reports whether any network is connected or connecting, both on demand and on each connectivity
 * broadcast; each broadcast result goes to a single static listener.
 */
package app.prefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;

public class NetworkReceiver extends BroadcastReceiver {
    private String tag = NetworkReceiver.class.getSimpleName();

    /**
     * One slot shared across the app: assigning a listener replaces the previous one, and null
     * silences broadcasts.
     */
    public static ConnectivityListener listener;

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }

    /**
     * Uses the application's context, so it works without an Activity; a network that is still
     * connecting already counts as connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) WRDCApplication.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
                connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Same test as isNetworkConnected, but it uses the context supplied with the broadcast.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
                connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (listener != null) {
            listener.onConnectivityChanged(isConnected);
        }
    }
}
