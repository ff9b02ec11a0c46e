// Stand-in for play-services-location's LocationRequestInternal, internal to the library: the
// fields app/parcel/MultiTypeCreator reads, in parcel field order.
package location;

import com.google.android.gms.location.LocationRequest;
import java.util.List;

/**
 * Plain holder: unlike LocationRequestInternal, it is not Parcelable, so it cannot be written to a
 * parcel.
 */
public final class LocationRequestEnvelope {
    public final LocationRequest locationRequest;
    public final List clients;
    public final boolean hideFromAppOps;
    public final boolean forceCoarseLocation;
    public final String tag;
    public final boolean exemptFromBackgroundThrottle;
    public final boolean bypass;
    public final String moduleId;
    public final long maxAge;

    public LocationRequestEnvelope(LocationRequest locationRequest, List clients, boolean hideFromAppOps, boolean forceCoarseLocation, String tag, boolean exemptFromBackgroundThrottle, boolean bypass, String moduleId, long maxAge) {
        this.locationRequest = locationRequest;
        this.clients = clients;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.tag = tag;
        this.exemptFromBackgroundThrottle = exemptFromBackgroundThrottle;
        this.bypass = bypass;
        this.moduleId = moduleId;
        this.maxAge = maxAge;
    }
}
