// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private
// in Material, so it can't be used here): dropdownPopupActivatedAt and dropdownPopupDirty as the
// touch and click handlers keep them, and toggleDropdown = the end icon's click (show or hide the
// dropdown of autoCompleteTextView).
package textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownIconDelegate {
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;
    public boolean dropdownPopupDirty;
    /** End icon state: true while the dropdown is shown. */
    public boolean checked;
    public final AutoCompleteTextView autoCompleteTextView;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            dropdownPopupDirty = false;
        }
        if (!dropdownPopupDirty) {
            checked = !checked;
            if (checked) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownPopupDirty = false;
        }
    }
}
