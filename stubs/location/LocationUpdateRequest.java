// Stand-in for play-services-location's LocationRequestUpdateData, internal to the library: the
// fields app/parcel/MultiTypeCreator reads, in parcel field order.
package location;

import android.app.PendingIntent;
import android.os.IBinder;

/**
 * Unlike LocationRequestUpdateData, this holder is not Parcelable and cannot be written to a
 * parcel.
 */
public final class LocationUpdateRequest {
    public final int operation;
    public final IBinder locationListener;
    public final IBinder locationCallback;
    public final PendingIntent pendingIntent;
    public final String listenerId;
    public final String tag;

    public LocationUpdateRequest(int operation, IBinder locationListener, IBinder locationCallback, PendingIntent pendingIntent, String listenerId, String tag) {
        this.operation = operation;
        this.locationListener = locationListener;
        this.locationCallback = locationCallback;
        this.pendingIntent = pendingIntent;
        this.listenerId = listenerId;
        this.tag = tag;
    }
}
