/*
 * Receives a Uri from an activity result and hands it, with the fragment, to one of two static
 * ChangeDataFragment methods picked by the selector set when the callback was built.
 */
package com.app.bmspulsa.ui.profile;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ChangeDataUriCallback implements ActivityResultCallback<Uri> {
    public final int selector;
    public final ChangeDataFragment fragment;

    public ChangeDataUriCallback(ChangeDataFragment changeDataFragment, int selector) {
        this.selector = selector;
        fragment = changeDataFragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        int selector = this.selector;
        ChangeDataFragment fragment = this.fragment;
        // Selector 0 goes to onCardBackImagePicked and every other value goes to
        // onCardImagePicked. The Uri is forwarded without a null check, so the target must handle
        // null.
        switch (selector) {
            case 0:
                ChangeDataFragment.onCardBackImagePicked(fragment, uri);
                return;
            default:
                ChangeDataFragment.onCardImagePicked(fragment, uri);
                return;
        }
    }
}
