// Stand-in for a library View SavedState holding one boolean (e.g. Material's
// CheckableImageButton.SavedState, not public), as created by app/parcel/MultiTypeCreator.
package views;

import android.os.Parcel;
import android.view.AbsSavedState;

public class FlagSavedState extends AbsSavedState {
    public boolean flag;

    public FlagSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (flag ? 1 : 0));
    }
}
