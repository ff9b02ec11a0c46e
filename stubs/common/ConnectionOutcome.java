// Stand-in for com.google.android.gms.common.ConnectionResult under the renamed name
// "common.ConnectionOutcome", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package common;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.MultiTypeCreator;

public final class ConnectionOutcome {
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
}
