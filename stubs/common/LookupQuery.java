// Stand-in for play-services-basement's GoogleCertificates query parcel (obfuscated in the SDK)
// under the renamed name "common.LookupQuery", as read by the merged app/parcel/MultiTypeCreator
// (its fields in SafeParcelable field order).
package common;

public final class LookupQuery {
    public final String packageName;
    public final int minVersion;
    public final int maxVersion;
    public final boolean flag;

    public LookupQuery(String packageName, int minVersion, int maxVersion, boolean flag) {
        this.packageName = packageName;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.flag = flag;
    }
}
