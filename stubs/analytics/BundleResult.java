// Stand-in for play-services-measurement's parcel wrapping a Bundle (obfuscated in the SDK).
package analytics;

import android.os.Bundle;

public final class BundleResult {
    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }
}
