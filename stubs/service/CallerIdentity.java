// Stand-in for com.google.android.gms.common.internal.ClientIdentity under the renamed name
// "service.CallerIdentity", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package service;

import android.os.Parcelable;
import app.parcel.MultiTypeCreator;

public final class CallerIdentity {
    public static final Parcelable.Creator<CallerIdentity> CREATOR = new MultiTypeCreator(14);

    public final int uid;
    public final String packageName;

    public CallerIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
