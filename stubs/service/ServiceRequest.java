// Stand-in for com.google.android.gms.common.internal.GetServiceRequest, whose constructor and
// fields are package-private: the fields app/parcel/MultiTypeCreator reads and writes, in parcel
// field order.
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class ServiceRequest {
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    public final int versionCode;
    public final int serviceCode;
    public final int clientVersion;
    public final String callingPackage;
    public final IBinder accountBinder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] defaultFeatures;
    public final Feature[] apiFeatures;
    public final boolean requestsTelemetry;
    public final int requestId;
    public final boolean isFallback;
    public final String attributionTag;

    /**
     * Stores every argument as given, while the library constructor replaces null scopes and
     * features with empty arrays and null extras with a new Bundle.
     */
    public ServiceRequest(int versionCode, int serviceCode, int clientVersion, String callingPackage, IBinder accountBinder, Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean requestsTelemetry, int requestId, boolean isFallback, String attributionTag) {
        this.versionCode = versionCode;
        this.serviceCode = serviceCode;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountBinder = accountBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestsTelemetry = requestsTelemetry;
        this.requestId = requestId;
        this.isFallback = isFallback;
        this.attributionTag = attributionTag;
    }
}
