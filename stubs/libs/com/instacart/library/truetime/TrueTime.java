// Stand-in for com.instacart.library.truetime.TrueTime (truetime-android), which no registry here
// serves: the members the app calls. The NTP exchange is handed to commons-net's NTP client.
package com.instacart.library.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.Date;

/**
 * Network time: initialize() asks an NTP server once; now() is that answer moved on by the time
 * the device has been up since, so later changes to the device clock don't touch it.
 */
public class TrueTime {

    private static final String TAG = TrueTime.class.getSimpleName();
    private static final String KEY_TIME = "truetime_time";
    private static final String KEY_UPTIME = "truetime_uptime";
    private static final TrueTime INSTANCE = new TrueTime();

    private static long syncedTime;
    private static long syncedUptime = -1;
    private static SharedPreferences cache;

    private String ntpHost;
    private boolean loggingEnabled;
    private int connectionTimeout;

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public synchronized TrueTime withLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    // Keeps the last answer, so it still serves after a restart of the app until the device reboots.
    public synchronized TrueTime withSharedPreferencesCache(Context context) {
        synchronized (TrueTime.class) {
            cache = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        }
        return this;
    }

    public synchronized TrueTime withConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        return this;
    }

    // The settings are read under the lock, the exchange runs outside it, so an exchange that waits
    // for its timeout doesn't hold up another one.
    public void initialize() throws IOException {
        NTPUDPClient client = new NTPUDPClient();
        String ntpHost;
        boolean loggingEnabled;
        synchronized (this) {
            ntpHost = this.ntpHost;
            loggingEnabled = this.loggingEnabled;
            client.setDefaultTimeout(connectionTimeout);
        }
        try {
            client.open();
            // The host may carry a port (host:port), as a time server on this machine does.
            URI host = URI.create("ntp://" + ntpHost);
            TimeInfo info = client.getTime(InetAddress.getByName(host.getHost()),
                    host.getPort() < 0 ? NtpV3Packet.NTP_PORT : host.getPort());
            info.computeDetails();
            Long offset = info.getOffset();
            if (offset == null) {
                throw new IOException("The answer of " + ntpHost + " gives no clock offset");
            }
            long uptime = SystemClock.elapsedRealtime();
            long time = System.currentTimeMillis() + offset;
            synchronized (TrueTime.class) {
                syncedTime = time;
                syncedUptime = uptime;
                if (cache != null) {
                    cache.edit().putLong(KEY_TIME, time).putLong(KEY_UPTIME, uptime).apply();
                }
            }
            if (loggingEnabled) {
                Log.d(TAG, "Synced with " + ntpHost + ", device clock off by " + offset + " ms");
            }
        } finally {
            client.close();
        }
    }

    public static boolean isInitialized() {
        return synced() != null;
    }

    public static Date now() {
        long[] sync = synced();
        if (sync == null) {
            throw new IllegalStateException("TrueTime is not initialized");
        }
        return new Date(sync[0] + SystemClock.elapsedRealtime() - sync[1]);
    }

    // The time and uptime of the last answer, from this run or the cache; null when there is none
    // or the device has rebooted since.
    private static synchronized long[] synced() {
        long time = syncedTime;
        long uptime = syncedUptime;
        if (uptime < 0 && cache != null) {
            time = cache.getLong(KEY_TIME, 0);
            uptime = cache.getLong(KEY_UPTIME, -1);
        }
        if (uptime < 0 || uptime > SystemClock.elapsedRealtime()) {
            return null;
        }
        return new long[]{time, uptime};
    }
}
