// Stand-in for a library SavedState built from a parcel alone, as created by
// app/parcel/MultiTypeCreator.
package app.parcel;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ParcelState extends AbsSavedState {
    public ParcelState(Parcel source) {
        super(source);
    }
}
