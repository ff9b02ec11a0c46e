/*
 * Dispatches a view click to one of several screen or text-field handlers, chosen by an integer
 * index fixed at construction along with the object that handles it. The index decides both which
 * method runs and which type the stored target is cast to, so whoever creates the listener must
 * pair them correctly. Fragment indexes call static handlers on the fragment, while text-field
 * indexes act on the delegate's field directly and then ask it to refresh its icon.
 */
package com.app.bmspulsa.ui.mutasi;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.app.bmspulsa.ui.notifikasi.NotifFragment;
import com.app.bmspulsa.ui.profile.EditProfileFragment;
import com.app.bmspulsa.ui.transaksi.ReportsFragment;

import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;
import textfield.PasswordToggleIconDelegate;

// Routes a click to the handler selected by index.

public final class MutasiClickRouter implements View.OnClickListener {

    public final int index;
    /**
     * Must be an instance of the type that the index casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public MutasiClickRouter(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                WalletFragment.onWalletClick((WalletFragment) target, v);
                break;
            case 1:
                NotifFragment.onNotifClick((NotifFragment) target, v);
                break;
            case 3:
                EditProfileFragment.onSaveClicked((EditProfileFragment) target, v);
                break;
            case 4:
                ReportsFragment.onReportsClick((ReportsFragment) target, v);
                break;
            case 6:
                // Clears the existing Editable in place rather than setting new text; when the
                // delegate has no field, nothing happens, not even an icon refresh.
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) target;
                if (clearDelegate.editText != null) {
                    Editable editable = clearDelegate.editText.getText();
                    if (editable != null) editable.clear();
                    clearDelegate.refreshIconState();
                }
                break;
            case 7:
                ((DropdownIconDelegate) target).toggleDropdown();
                break;
            // Every other index falls through to the password toggle.
            default:
                PasswordToggleIconDelegate passwordDelegate = (PasswordToggleIconDelegate) target;
                if (passwordDelegate.textField != null) {
                    // The caret position is read before the swap and restored after it;
                    // getSelectionEnd returns -1 when there is no selection, and the guard below
                    // skips that case.
                    int selectionEnd = passwordDelegate.textField.getSelectionEnd();
                    // Masked text is shown by removing the transformation, and anything else gets
                    // the shared password masking, so each click flips between the two states.
                    passwordDelegate.textField.setTransformationMethod(
                            (passwordDelegate.textField != null && passwordDelegate.textField.getTransformationMethod() instanceof PasswordTransformationMethod)
                                    ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) passwordDelegate.textField.setSelection(selectionEnd);
                    passwordDelegate.refreshIconState();
                }
        }
    }
}
