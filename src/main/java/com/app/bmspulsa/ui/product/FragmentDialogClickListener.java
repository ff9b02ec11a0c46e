package com.app.bmspulsa.ui.product;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.app.bmspulsa.ui.profile.ProfileFragment;
import com.app.bmspulsa.ui.setting.SettingsFragment;

/**
 * One dialog listener for three screens; kind decides the handler and the fragment type it is cast
 * to.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentDialogClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Fragment fragment = this.fragment;
        // A fragment of the wrong type for its kind throws ClassCastException on click.
        switch (i2) {
            case 0:
                ProductListPascaFragment.onConfirmClick((ProductListPascaFragment) fragment, dialogInterface, i);
                return;
            case 1:
                ProfileFragment.onConfirmClick((ProfileFragment) fragment, dialogInterface, i);
                return;
            // Every kind other than 0 and 1 is treated as the settings screen.
            default:
                SettingsFragment.onConfirmClick((SettingsFragment) fragment, dialogInterface, i);
                return;
        }
    }
}
