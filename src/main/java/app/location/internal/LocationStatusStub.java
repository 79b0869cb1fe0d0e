package app.location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusStub
        extends ParcelableStub
        implements LocationStatusCallback {

    public LocationStatusStub() {
        // The descriptor string has to match the interface name the remote side uses, or its calls
        // are not routed here.
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel in, Parcel out, int flags) {
        // Transaction code 1 delivers a status together with a location
        if (code == 1) {

            Status status = ParcelUtil.readParcelable(in, Status.CREATOR);
            Location location = ParcelUtil.readParcelable(in, Location.CREATOR);
            // This runs after both reads, so the check covers the whole payload before the
            // callback fires.
            ParcelUtil.ensureFullyRead(in);
            onLocationStatus(status, location);
            return true;
        }

        // Any other transaction code is reported as unhandled.
        return false;
    }
}
