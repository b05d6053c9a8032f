/*
 * Rebuilds a zzl from a SafeParcel-encoded Parcel by reading tagged fields up to the end offset
 * from the object header, keeping a version, a nested zzj and two binders, and passing them to the
 * zzl constructor. newArray gives the framework typed arrays.
 */
package app.location.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;

public final class LocationRequestCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder secondBinder = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 1 when the parcel carries no field 1.
        int version = 1;
        zzj payload = null;
        IBinder firstBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Fields with other ids are passed over rather than rejected.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, zzj.CREATOR);
                    continue;
                case 3:
                    firstBinder = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                // This case breaks out of the switch, and every other path ends in continue, so
                // only field 4 reaches the read below.
                case 4:
            }
            // field 4
            secondBinder = SafeParcelReader.readIBinder(parcel, header);
        }
        // Throws unless reading stopped exactly at the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzl(version, payload, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
