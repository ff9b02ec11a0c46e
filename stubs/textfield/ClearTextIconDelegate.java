// Stand-in for com.google.android.material.textfield.ClearTextEndIconDelegate (package-private in
// Material, so it can't be used here): the clear-text end icon of editText, shown while the field
// has focus and text.
package textfield;

import android.widget.EditText;

public final class ClearTextIconDelegate {
    public EditText editText;
    public boolean iconVisible;

    public ClearTextIconDelegate(EditText editText) {
        this.editText = editText;
    }

    public void refreshIconState() {
        iconVisible = editText != null && editText.hasFocus() && editText.getText() != null
                && editText.getText().length() > 0;
    }
}
