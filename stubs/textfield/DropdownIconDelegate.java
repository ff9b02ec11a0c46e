// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private
// in Material) under the renamed name "textfield.DropdownIconDelegate" (toggleDropdown = the end
// icon's click: show or hide the dropdown).
package textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownIconDelegate extends y6.i_2 {
    public DropdownIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        super(autoCompleteTextView);
    }

    public void toggleDropdown() {
        u();
    }
}
