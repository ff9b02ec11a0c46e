// Stand-in for play-services-base's ResolveAccountResponse, which the library keeps internal: the
// fields app/parcel/MultiTypeCreator reads, in parcel field order.
package service;

import android.os.IBinder;

public final class AccountResponse {
    public final int versionCode;
    public final IBinder accountAccessor;
    public final common.ConnectionOutcome connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean isFromCrossClientAuth;

    public AccountResponse(int versionCode, IBinder accountAccessor, common.ConnectionOutcome connectionResult, boolean saveDefaultAccount, boolean isFromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.isFromCrossClientAuth = isFromCrossClientAuth;
    }
}
