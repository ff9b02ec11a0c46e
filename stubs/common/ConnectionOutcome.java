// Stand-in for com.google.android.gms.common.ConnectionResult, whose constructor with the version
// code is not public: the fields app/parcel/MultiTypeCreator reads, in parcel field order, written
// back in the same order.
package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionOutcome implements Parcelable {
    /**
     * The app's MultiTypeCreator reads this back, not the creator ConnectionResult declares
     * itself.
     */
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new MultiTypeCreator(23);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionOutcome(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeInt(dest, 2, statusCode);
        SafeParcelWriter.writeParcelable(dest, 3, resolution, flags, false);
        SafeParcelWriter.writeString(dest, 4, message, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
