// Stand-in for play-services-basement's GoogleCertificates lookup parcel (obfuscated in the SDK)
// under the renamed name "common.LookupRequest", as read by the merged app/parcel/MultiTypeCreator
// (its fields in SafeParcelable field order).
package common;

import android.os.IBinder;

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
