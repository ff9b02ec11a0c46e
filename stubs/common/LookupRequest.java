// Stand-in for play-services-basement's GoogleCertificates lookup parcel, internal to the library:
// the fields app/parcel/MultiTypeCreator reads, in parcel field order.
package common;

import android.os.IBinder;

/**
 * Fields only: unlike the library's parcel, this class is not Parcelable and cannot be written
 * back.
 */
public final class LookupRequest {
    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;
    public final IBinder callingCertificateBinder;
    public final boolean isChimeraPackage;
    public final boolean includeHashesInErrorMessage;

    public LookupRequest(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride, IBinder callingCertificateBinder, boolean isChimeraPackage, boolean includeHashesInErrorMessage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.callingCertificateBinder = callingCertificateBinder;
        this.isChimeraPackage = isChimeraPackage;
        this.includeHashesInErrorMessage = includeHashesInErrorMessage;
    }
}
