// Stand-in for a library View SavedState holding one int, as created by
// app/parcel/MultiTypeCreator.
package state;

import android.os.Parcel;
import android.view.AbsSavedState;

public class IntSavedState extends AbsSavedState {
    public int value;

    public IntSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
    }
}
