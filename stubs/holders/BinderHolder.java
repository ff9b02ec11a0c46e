// Stand-in for com.google.android.gms.common.internal.BinderWrapper under the renamed name
// "holders.BinderHolder", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package holders;

import android.os.IBinder;

public final class BinderHolder {
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }
}
