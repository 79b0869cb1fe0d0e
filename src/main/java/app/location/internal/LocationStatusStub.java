/*
 * Receives binder transactions for the ILocationStatusCallback interface. zza turns transaction
 * code 1 into a Status and a Location and hands both to zzb, which subclasses implement. Any other
 * code returns false, which marks the transaction as not handled here.
 */
package app.location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.internal.location.zzq;

public abstract class LocationStatusStub
        extends zzb
        implements zzq {

    public LocationStatusStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean zza(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Transaction code 1 delivers a status together with a location
        if (code == 1) {

            // The reads must follow the sender's write order, Status first and then Location.
            Status status = (Status) zzc.zza(in, Status.CREATOR);
            Location location = (Location) zzc.zza(in, Location.CREATOR);
            zzc.zzb(in);
            zzb(status, location);
            return true;
        }

        return false;
    }
}
