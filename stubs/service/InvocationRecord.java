// Stand-in for com.google.android.gms.common.internal.MethodInvocation under the renamed name
// "service.InvocationRecord", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package service;

import android.os.Parcelable;
import app.parcel.MultiTypeCreator;

public final class InvocationRecord {
    public static final Parcelable.Creator<InvocationRecord> CREATOR = new MultiTypeCreator(16);

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public InvocationRecord(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }
}
