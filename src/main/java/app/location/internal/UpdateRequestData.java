/*
 * Holds six request values that the constructor sets once into final fields, taking them in the
 * same order as the fields and checking none of them; there are no getters, so nothing outside
 * this class reads them.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;

// The location-update request that LocationStatusCreator rebuilds, field ids 1 to 6 in order.
final class UpdateRequestData {

    private final int readInt;
    private final IBinder binder;
    private final IBinder binder2;
    private final PendingIntent pendingIntent;
    private final String s;
    private final String s2;

    UpdateRequestData(int readInt, IBinder binder, IBinder binder2, PendingIntent pendingIntent, String s, String s2) {
        this.readInt = readInt;
        this.binder = binder;
        this.binder2 = binder2;
        this.pendingIntent = pendingIntent;
        this.s = s;
        this.s2 = s2;
    }
}
