// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private
// in Material) under its R8 name "y6.i_2": o = dropdownPopupActivatedAt, m = dropdownPopupDirty,
// u() = showHideDropdown, over the AutoCompleteTextView whose end icon it drives.
package y6;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public long o = Long.MAX_VALUE;
    public boolean m;
    /** End icon state: true while the dropdown is shown. */
    public boolean checked;
    public final AutoCompleteTextView autoCompleteTextView;

    public i_2(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public final void u() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            m = false;
        }
        if (!m) {
            checked = !checked;
            if (checked) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            m = false;
        }
    }
}
