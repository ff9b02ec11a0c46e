// Stand-in for play-services-basement's GoogleCertificates binder-lookup parcel, internal to the
// library: the fields app/parcel/MultiTypeCreator reads, in parcel field order.
package common;

import android.os.IBinder;

public final class LookupBinderRequest {
    public final String packageName;
    public final IBinder certificateBinder;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public LookupBinderRequest(String packageName, IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.packageName = packageName;
        this.certificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
