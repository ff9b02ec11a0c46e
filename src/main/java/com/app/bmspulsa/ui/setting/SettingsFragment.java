/*
 * Fills the user card from the session and wires each settings row to a SettingsClickListener with
 * its own selector. The rows handled here open the matching navigation destination, toggle the app
 * lock, switch to the dashboard's send-money tab, or confirm logout. The app lock switch shows
 * what the session stores. Turning the lock on without a stored PIN opens PIN setup first, and the
 * lock is enabled only in onPinSetupResult once setup returns RESULT_OK.
 */
package com.app.bmspulsa.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseActivity;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.base.NavClickListener;
import com.app.bmspulsa.ui.product.FragmentDialogClickListener;
import com.app.bmspulsa.util.AppPinLock;
import com.app.bmspulsa.util.LogoutManager;
import com.app.bmspulsa.util.SessionManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Settings tab of the dashboard: a user card with the top-up button, one row per screen, the app
 * lock switch and logout. Rows are wired through SettingsClickListener by selector.
 */
public final class SettingsFragment extends BaseFragment {

    private SessionManager session;

    private CompoundButton switchAppLock;

    /**
     * Receives the PIN setup result; the lock is turned on only when a PIN was set.
     */
    private ActivityResultLauncher<Intent> pinSetupLauncher;

    public SettingsFragment() {
        super(null, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before STARTED, as the result API requires. The callback can
        // still arrive before onViewCreated has set the session.
        pinSetupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPinSetupResult(this, result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = new SessionManager(requireContext());
        ((TextView) view.findViewById(R.id.tvSettingsName)).setText(session.name());
        ((TextView) view.findViewById(R.id.tvSettingsEmail)).setText(session.email());
        // The user card opens the profile the same way the header picture does.
        view.findViewById(R.id.cardSettingsUser).setOnClickListener(new NavClickListener((BaseActivity) requireActivity(), 0));
        bindTopUp(view);
        switchAppLock = view.findViewById(R.id.switchAppLock);
        // The switch has no listener of its own. Taps go to the menuAppLock row, and the switch is
        // only re-synced from the session afterwards.
        switchAppLock.setChecked(session.isAppLockEnabled());
        // The selector values 0 to 8, 10 and 11 are all different, and 9 is used by the top-up
        // button in bindTopUp.
        view.findViewById(R.id.menuPrinter).setOnClickListener(new SettingsClickListener(this, 0));
        view.findViewById(R.id.menuPrice).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.menuAppLock).setOnClickListener(new SettingsClickListener(this, 2));
        view.findViewById(R.id.menuPoint).setOnClickListener(new SettingsClickListener(this, 11));
        view.findViewById(R.id.menuBonus).setOnClickListener(new SettingsClickListener(this, 3));
        view.findViewById(R.id.menuDownline).setOnClickListener(new SettingsClickListener(this, 4));
        view.findViewById(R.id.menuFaq).setOnClickListener(new SettingsClickListener(this, 5));
        view.findViewById(R.id.menuPrivacy).setOnClickListener(new SettingsClickListener(this, 6));
        view.findViewById(R.id.menuTerms).setOnClickListener(new SettingsClickListener(this, 7));
        view.findViewById(R.id.menuBiomatrix).setOnClickListener(new SettingsClickListener(this, 8));
        view.findViewById(R.id.menuLogout).setOnClickListener(new SettingsClickListener(this, 10));
    }

    private final void bindTopUp(View view) {
        view.findViewById(R.id.btnSettingsTopUp).setOnClickListener(new SettingsClickListener(this, 9));
    }

    private final void navigate(int destinationId) {
        NavHostFragment.findNavController(this).navigate(destinationId);
    }

    public static final void onViewCreated$lambda$0(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.printerFragment);
    }

    public static final void onViewCreated$lambda$1(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.priceFragment);
    }

    /**
     * Turns the app lock off, or on; turning it on with no stored PIN asks for a new PIN first.
     */
    public static final void onViewCreated$lambda$2(SettingsFragment fragment, View view) {
        SessionManager session = fragment.session;
        // Turning the lock off needs no PIN check.
        if (session.isAppLockEnabled()) {
            session.setAppLockEnabled(false);
        } else {
            String pin = session.getAppPin();
            // A null or empty PIN opens setup and returns without touching the switch;
            // onPinSetupResult enables the lock if setup succeeds.
            if (pin == null || pin.length() == 0) {
                AppPinLock.INSTANCE.showSetup((AppCompatActivity) fragment.requireActivity(), fragment.pinSetupLauncher);
                return;
            }
            session.setAppLockEnabled(true);
        }
        // The switch is set from the stored value rather than toggled, so it cannot drift. For
        // example, lock off with a stored PIN means enabled becomes true and the switch becomes
        // checked.
        fragment.switchAppLock.setChecked(session.isAppLockEnabled());
    }

    private static final void onPinSetupResult(SettingsFragment fragment, ActivityResult result) {
        // Both the session and the switch are assigned in onViewCreated, so a non-null session
        // means the switch exists too. A cancelled setup leaves the lock off.
        if (result.getResultCode() == Activity.RESULT_OK && fragment.session != null) {
            fragment.session.setAppLockEnabled(true);
            fragment.switchAppLock.setChecked(true);
        }
    }

    public static final void onViewCreated$lambda$3(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.pointFragment);
    }

    public static final void onViewCreated$lambda$4(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.bonusFragment);
    }

    public static final void onViewCreated$lambda$5(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.downlineFragment);
    }

    public static final void onViewCreated$lambda$6(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.faqFragment);
    }

    public static final void onViewCreated$lambda$7(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.privacyPolicyFragment);
    }

    public static final void onViewCreated$lambda$8(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.termsOfConditions);
    }

    public static final void onViewCreated$lambda$9(SettingsFragment fragment, View view) {
        fragment.navigate(R.id.biomatrixFragment);
    }

    public static final void onViewCreated$lambda$10(SettingsFragment fragment, View view) {
        // Same confirmation as on the profile screen, but with FragmentDialogClickListener
        // selector 2, which routes "Ya" to this class.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Logout")
                .setMessage("Apakah Anda yakin ingin keluar?")
                .setPositiveButton("Ya", new FragmentDialogClickListener(fragment, 2))
                .setNegativeButton("Batal", null)
                .show();
    }

    /**
     * The deposit screen is the dashboard's send-money tab, so the top-up button selects that tab.
     */
    public static final void bindTopUp$lambda$1(SettingsFragment fragment, View view) {
        // The tab is looked up in the activity's layout; if it is missing, the button does
        // nothing.
        View tab = fragment.requireActivity().findViewById(R.id.nav_send_money);
        if (tab != null) {
            // performClick runs the tab's own click handling, so the switch happens exactly as if
            // the user tapped the tab.
            tab.performClick();
        }
    }

    /**
     * Logout confirmed: LogoutManager ends the server session, clears the session and the tables
     * off the main thread, then opens the login screen.
     */
    public static final void onConfirmClick(SettingsFragment fragment, DialogInterface dialogInterface, int which) {
        // The application context is passed so the logout coroutine does not hold on to the
        // fragment's activity.
        Context context = fragment.requireContext().getApplicationContext();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LogoutManager.INSTANCE.logout(context, continuation));
    }
}
