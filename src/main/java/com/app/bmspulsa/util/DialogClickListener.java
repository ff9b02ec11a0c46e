/*
 * Forwards dialog button clicks to one of four static dialog helpers. Each helper gets the
 * no-argument function stored at construction, the dialog and the which value.
 */
package com.app.bmspulsa.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    /**
     * Handed to every target method; this class never invokes it itself.
     */
    public final Function0 host;

    public DialogClickListener(Function0 dialogHost, int selector) {
        this.selector = selector;
        host = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selector = this.selector;
        Function0 dialogHost = this.host;
        // 0 and 1 go to the two showSweetDialogAndFinish handlers in ActivityExtensionsKt. 2 goes
        // to UiHelper's confirm$lambda$0, and any other value to confirm$lambda$1.
        switch (selector) {
            case 0:
                ActivityExtensionsKt.showSweetDialogAndFinish$lambda$31$lambda$29(dialogHost, dialog, which);
                return;
            case 1:
                ActivityExtensionsKt.showSweetDialogAndFinish$lambda$31$lambda$30(dialogHost, dialog, which);
                return;
            case 2:
                UiHelper.confirm$lambda$0(dialogHost, dialog, which);
                return;
            default:
                UiHelper.confirm$lambda$1(dialogHost, dialog, which);
                return;
        }
    }
}
