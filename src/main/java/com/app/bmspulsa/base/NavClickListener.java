/*
 * Click handler for two header buttons. Mode 0 toggles the profile destination, and every other
 * mode opens the notification destination. Both branches look up the NavController of
 * nav_host_fragment in the activity. When that lookup fails, the click is ignored.
 */
package com.app.bmspulsa.base;

import android.view.View;

import com.app.bmspulsa.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    /**
     * 0 is used for the profile picture; any other value takes the notification branch.
     */
    public final int mode;
    public final BaseActivity activity;

    public NavClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Navigation lookup may fail; a failure is treated as no controller
                Object result;
                try {
                    result = androidx.navigation.Navigation.findNavController(baseActivity, R.id.nav_host_fragment);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // A failed lookup comes back wrapped as Result.Failure rather than thrown, so it is
                // mapped to null and the click does nothing.
                NavController navController = (NavController) (result instanceof Result.Failure ? null : result);
                if (navController != null) {
                    NavDestination destination = navController.getCurrentDestination();
                    // A null current destination counts as not being on the profile, so the click
                    // navigates there.
                    if (destination == null || destination.getId() != R.id.profileFragment) {
                        navController.navigate(R.id.profileFragment, null);
                    } else {
                        // Tapping the picture while the profile is already shown goes back to the
                        // previous destination.
                        navController.popBackStack();
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Object result;
                try {
                    result = androidx.navigation.Navigation.findNavController(baseActivity, R.id.nav_host_fragment);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Same mapping of a failed lookup to null as in mode 0.
                NavController navController = (NavController) (result instanceof Result.Failure ? null : result);
                if (navController != null) {
                    NavDestination destination = navController.getCurrentDestination();
                    // When the notification screen is already current, the click does nothing, so
                    // repeated taps do not push extra copies onto the back stack.
                    if (destination == null || destination.getId() != R.id.notifFragment) {
                        navController.navigate(R.id.notifFragment, null);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
