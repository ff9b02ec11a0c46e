// Stand-in for com.google.android.gms.common.internal.RootTelemetryConfiguration under the renamed
// name "service.BaseConfig", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package service;

import android.os.Parcelable;
import app.parcel.MultiTypeCreator;

public final class BaseConfig {
    public static final Parcelable.Creator<BaseConfig> CREATOR = new MultiTypeCreator(19);

    public final int version;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public BaseConfig(int version, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }
}
