// Stand-in for androidx.navigation.NavBackStackEntryState under the renamed name
// "model.ParcelRecord": id, destinationId, args and savedState read from a parcel.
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
