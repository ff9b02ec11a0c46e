// Stand-in for com.google.android.gms.common.internal.ConnectionTelemetryConfiguration under the
// renamed name "service.ConnectionConfig", as read by the merged app/parcel/MultiTypeCreator (its
// fields in SafeParcelable field order).
package service;

import android.os.Parcelable;
import app.parcel.MultiTypeCreator;

public final class ConnectionConfig {
    public static final Parcelable.Creator<ConnectionConfig> CREATOR = new MultiTypeCreator(21);

    public final BaseConfig rootTelemetryConfiguration;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int[] methodInvocationMethodKeyAllowlist;
    public final int maxMethodInvocationsLogged;
    public final int[] methodInvocationMethodKeyDisallowlist;

    public ConnectionConfig(BaseConfig rootTelemetryConfiguration, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist, int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }
}
