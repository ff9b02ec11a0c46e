// Stand-in for play-services-basement's GoogleCertificates query parcel, internal to the library:
// the fields app/parcel/MultiTypeCreator reads, in parcel field order.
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
