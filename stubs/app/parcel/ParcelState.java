// Stand-in for a library SavedState read by `new X(parcel)` (renamed "app.parcel.ParcelState"),
// as created by app/parcel/MultiTypeCreator.
package app.parcel;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ParcelState extends AbsSavedState {
    public ParcelState(Parcel source) {
        super(source);
    }
}
