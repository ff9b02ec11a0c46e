// Stand-in for com.google.android.gms.common.Feature (name, oldVersion, version) under the renamed
// name "common.VersionedFeature", as read and written by the merged app/parcel/MultiTypeCreator.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedFeature implements Parcelable {
    public static final Parcelable.Creator<VersionedFeature> CREATOR = new MultiTypeCreator(24);

    public final int oldVersion;
    public final String name;
    public final long version;

    public VersionedFeature(int oldVersion, String name, long version) {
        this.oldVersion = oldVersion;
        this.name = name;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeInt(dest, 2, oldVersion);
        SafeParcelWriter.writeLong(dest, 3, version);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
