// Stand-in for androidx.navigation.NavBackStackEntryState read from a parcel (id, destinationId,
// args, savedState); the navigation version on the classpath reads that state from a Bundle only.
package model;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelRecord {
    public final String id;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public ParcelRecord(Parcel parcel) {
        id = parcel.readString();
        destinationId = parcel.readInt();
        args = parcel.readBundle(ParcelRecord.class.getClassLoader());
        savedState = parcel.readBundle(ParcelRecord.class.getClassLoader());
    }
}
