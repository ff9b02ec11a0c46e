// Stand-in for com.google.android.gms.common.internal.TelemetryData under the renamed name
// "service.InvocationBatch", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package service;

import java.util.List;

public final class InvocationBatch {
    public final int versionCode;
    public final List invocations;

    public InvocationBatch(int versionCode, List invocations) {
        this.versionCode = versionCode;
        this.invocations = invocations;
    }
}
