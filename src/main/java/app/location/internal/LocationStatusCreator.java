/*
 * Rebuilds an UpdateRequestData object from a SafeParcel-encoded Parcel. createFromParcel reads
 * the object header to find where the object ends. It then loops over tagged fields, storing each
 * one in a local variable chosen by its field id. Finally it passes the six locals to the
 * UpdateRequestData constructor. Any field missing from the parcel keeps its default of null or 0.
 * newArray supplies typed arrays when a Parcel holds several of these objects.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel paramParcel) {
        // n is the absolute Parcel position where this object ends, not a field count; both the
        // loop and ensureAtEnd compare against it.
        final int n = SafeParcelReader.validateObjectHeader(paramParcel);
        IBinder binder = null;
        IBinder binder2 = null;
        PendingIntent pendingIntent = null;
        String s = null;
        String s2 = null;
        int readInt = 0;
        // Reads each field by its id until the end of the object is reached
        while (paramParcel.dataPosition() < n) {
            final int header = SafeParcelReader.readHeader(paramParcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Skipping unknown ids lets a parcel carrying extra fields still decode the
                    // fields this reader knows.
                    SafeParcelReader.skipUnknownField(paramParcel, header);
                    break;
                }
                case 6: {
                    s2 = SafeParcelReader.createString(paramParcel, header);
                    break;
                }
                case 5: {
                    s = SafeParcelReader.createString(paramParcel, header);
                    break;
                }
                case 4: {
                    pendingIntent = SafeParcelReader.createParcelable(paramParcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 3: {
                    binder2 = SafeParcelReader.readIBinder(paramParcel, header);
                    break;
                }
                case 2: {
                    binder = SafeParcelReader.readIBinder(paramParcel, header);
                    break;
                }
                case 1: {
                    readInt = SafeParcelReader.readInt(paramParcel, header);
                }
            }
        }
        // Fails if reading did not stop exactly at the object's end, so a field of the wrong size
        // is caught here.
        SafeParcelReader.ensureAtEnd(paramParcel, n);
        // The argument order fixes how field ids map to parameters: id 1 is the int, ids 2 and 3
        // are binders, id 4 is the PendingIntent, and ids 5 and 6 are strings.
        return new UpdateRequestData(readInt, binder, binder2, pendingIntent, s, s2);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new UpdateRequestData[n];
    }
}
