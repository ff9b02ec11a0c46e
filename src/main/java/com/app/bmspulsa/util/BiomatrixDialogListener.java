/*
 * Forwards dialog button clicks, with the dialog and the which value, to one of four static
 * BiomatrixFragment methods chosen by the selector set in the constructor.
 */
package com.app.bmspulsa.util;

import android.content.DialogInterface;

public final class BiomatrixDialogListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final BiomatrixFragment fragment;

    public BiomatrixDialogListener(BiomatrixFragment biomatrixFragment, int selector) {
        this.selector = selector;
        fragment = biomatrixFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selector = this.selector;
        BiomatrixFragment biomatrixFragment = this.fragment;
        // 0 calls showLocationOffDialog$lambda$8$lambda$5, 1 calls
        // showLocationOffDialog$lambda$8$lambda$4 and 2 calls showFakeGpsDialog$lambda$13. The
        // which value is not inspected here, so each target decides what the button means.
        switch (selector) {
            case 0:
                BiomatrixFragment.showLocationOffDialog$lambda$8$lambda$5(biomatrixFragment, dialog, which);
                return;
            case 1:
                BiomatrixFragment.showLocationOffDialog$lambda$8$lambda$4(biomatrixFragment, dialog, which);
                return;
            case 2:
                BiomatrixFragment.showFakeGpsDialog$lambda$13(biomatrixFragment, dialog, which);
                return;
            // Selector 3, and any value not listed, reaches showCameraPermissionDialog$lambda$19.
            default:
                BiomatrixFragment.showCameraPermissionDialog$lambda$19(biomatrixFragment, dialog, which);
                return;
        }
    }
}
