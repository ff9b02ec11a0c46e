// Stand-in for a play-services SafeParcelable holding one Intent (internal) under the renamed name
// "holders.IntentHolder", as read by the merged app/parcel/MultiTypeCreator (its fields in
// SafeParcelable field order).
package holders;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
