// Stand-in for com.google.android.material.textfield.PasswordToggleEndIconDelegate
// (package-private in Material, so it can't be used here): the eye icon of textField, checked
// while the password is shown.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class PasswordToggleIconDelegate {
    public EditText textField;
    public boolean checked;

    public PasswordToggleIconDelegate(EditText textField) {
        this.textField = textField;
    }

    public void refreshIconState() {
        checked = textField != null
                && !(textField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
