// Stand-in for a play-services parcel holding one Intent, internal to the library: the field
// app/parcel/MultiTypeCreator reads.
package holders;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
