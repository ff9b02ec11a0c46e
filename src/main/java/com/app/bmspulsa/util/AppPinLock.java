/*
 * Starts PinLockActivity through a launcher the caller supplies, with one method for each setting
 * of the "MODE_CREATE" extra. The result returns to whatever callback registered that launcher.
 */
package com.app.bmspulsa.util;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppPinLock {
    /**
     * Stateless singleton; the private constructor keeps this the only instance.
     */
    public static final AppPinLock INSTANCE = new AppPinLock();

    private AppPinLock() {
    }

    /**
     * Launches with "MODE_CREATE" set to false. The activity serves only as the Intent's context,
     * and the caller must register the launcher beforehand.
     */
    public final void show(AppCompatActivity activity, ActivityResultLauncher<Intent> launcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intent intent = new Intent(activity, PinLockActivity.class);
        intent.putExtra("MODE_CREATE", false);
        launcher.launch(intent);
    }

    public final void showSetup(AppCompatActivity activity, ActivityResultLauncher<Intent> launcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intent intent = new Intent(activity, PinLockActivity.class);
        // This true extra is the only difference from show.
        intent.putExtra("MODE_CREATE", true);
        launcher.launch(intent);
    }
}
