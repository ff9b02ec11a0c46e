/*
 * Routes a dialog button click to the static confirm handler of one of three fragments, chosen by
 * the kind number fixed at construction.
 */
package com.app.bmspulsa.ui.product;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.app.bmspulsa.ui.profile.ProfileFragment;
import com.app.bmspulsa.ui.setting.SettingsFragment;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentDialogClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // Kind 0 casts to ProductListPascaFragment, 1 to ProfileFragment, and every other value to
        // SettingsFragment; a kind that does not match the fragment's real class throws
        // ClassCastException when the button is clicked.
        switch (kind) {
            case 0:
                ProductListPascaFragment.onConfirmClick((ProductListPascaFragment) fragment, dialog, which);
                return;
            case 1:
                ProfileFragment.onConfirmClick((ProfileFragment) fragment, dialog, which);
                return;
            default:
                SettingsFragment.onConfirmClick((SettingsFragment) fragment, dialog, which);
                return;
        }
    }
}
