/*
 * Hosts a bottom navigation bar and shows one child fragment at a time in a frame container.
 * onCreateView checks the layout and builds the binding, and onViewCreated highlights the home
 * button and loads HomeFragment. Each nav button click goes through onClick to
 * loadFragmentFromBottomNav, which highlights the chosen button and replaces the child.
 * startingPosition holds the tab index of the last loaded child, and loadFragment compares against
 * it to pick a slide direction. The binding lives only between onCreateView and onDestroyView, and
 * getBinding throws outside that window.
 */
package com.app.bmspulsa.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.ui.deposit.SendMoneyFragment;
import com.app.bmspulsa.ui.mutasi.WalletFragment;
import com.app.bmspulsa.ui.setting.SettingsFragment;
import com.app.bmspulsa.ui.transaksi.ReportsFragment;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.app.bmspulsa.databinding.DashboardBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so the fragment keeps no view
     * references once its view is gone.
     */
    private DashboardBinding _binding;

    /**
     * The Kotlin null check throws if this is called before onCreateView or after onDestroyView.
     */
    private final DashboardBinding getBinding() {
        DashboardBinding dashboardBinding = this._binding;
        Intrinsics.checkNotNull(dashboardBinding);
        return dashboardBinding;
    }

    /**
     * Tab index of the child loaded most recently: 0 home, 1 wallet, 2 send money, 3 reports, 4
     * settings. It starts at 0 to match the home tab, which is loaded first.
     */
    private int startingPosition = 0;

    public DashboardFragment(){
        super(null, 1);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each required child is looked up in turn; id always holds the id being checked, so a
        // missing view is named in the exception below.
        View view = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        int id = R.id.bottom_app_bar;
        // The bottom app bar and frame container are only checked for presence. The binding keeps
        // the root and the five nav buttons.
        if (((BottomAppBar) ViewBindings.findChildViewById(view,
                R.id.bottom_app_bar)) != null) {
            id = R.id.frame_container;
            if (((FrameLayout) ViewBindings.findChildViewById(view,
                    R.id.frame_container)) != null) {
                id = R.id.nav_home;
                ImageButton imageButton = ViewBindings.findChildViewById(view,
                        R.id.nav_home);
                if (imageButton != null) {
                    id = R.id.nav_reports;
                    ImageButton imageButton2 = ViewBindings.findChildViewById(view,
                            R.id.nav_reports);
                    if (imageButton2 != null) {
                        id = R.id.nav_send_money;
                        FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view,
                                R.id.nav_send_money);
                        if (floatingActionButton != null) {
                            id = R.id.nav_settings;
                            ImageButton imageButton3 = ViewBindings.findChildViewById(view,
                                    R.id.nav_settings);
                            if (imageButton3 != null) {
                                id = R.id.nav_wallet;
                                ImageButton imageButton4 = ViewBindings.findChildViewById(view,
                                        R.id.nav_wallet);
                                if (imageButton4 != null) {
                                    // Casting the root requires the layout's top element to be a
                                    // CoordinatorLayout.
                                    this._binding = new DashboardBinding((CoordinatorLayout) view,
                                            imageButton,
                                            imageButton2,
                                            floatingActionButton,
                                            imageButton3,
                                            imageButton4);
                                    CoordinatorLayout coordinatorLayout = getBinding().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                    return coordinatorLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if nav_reports is absent, id still holds
        // R.id.nav_reports, and the message gives that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Needs the binding that onCreateView set.
        setupUI();
    }

    private final void setupUI() {
        // startingPosition is still 0 here, so the first HomeFragment load at position 0 sets no
        // slide animation.
        updateBottomNav(R.id.nav_home);
        loadFragment(new HomeFragment(), 0);

        // All five buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        getBinding().navHome.setOnClickListener(this);
        getBinding().navWallet.setOnClickListener(this);
        getBinding().navSendMoney.setOnClickListener(this);
        getBinding().navReports.setOnClickListener(this);
        getBinding().navSettings.setOnClickListener(this);
    }

    /**
     * Runs as the end action of the press animation in onClick and brings the view back from 0.9
     * to normal size over 120 ms.
     */
    private static final void scaleBack(View view) {
        Intrinsics.checkNotNullParameter(view, "$view");
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120L).start();
    }

    /**
     * Maps a nav id to a new child fragment and its tab index, for example nav_reports to
     * ReportsFragment at 3. An unmatched id loads nothing and returns false. By then
     * updateBottomNav has already run, and since no button matches the id, every button is shown
     * unselected.
     */
    private final boolean loadFragmentFromBottomNav(int destinationId) {
        updateBottomNav(destinationId);
        boolean loaded = true;

        if (destinationId == R.id.nav_home) {
            loaded = loadFragment(new HomeFragment(), 0);
        } else {
            if (destinationId != R.id.nav_wallet) {
                if (destinationId == R.id.nav_send_money) {
                    loaded = loadFragment(new SendMoneyFragment(), 2);
                } else {
                    if (destinationId == R.id.nav_reports) {
                        loaded = loadFragment(new ReportsFragment(), 3);
                    } else {
                        if (destinationId != R.id.nav_settings) {
                            loaded = false;
                        } else {
                            loaded = loadFragment(new SettingsFragment(), 4);
                        }
                    }
                }
            } else {
                loaded = loadFragment(new WalletFragment(), 1);
            }
        }

        return loaded;
    }

    /**
     * A slide is chosen by comparing position with startingPosition. For example, going from
     * wallet (1) to reports (3) gives 1 < 3, so the new child enters from the right. With equal
     * positions, such as tapping the current tab again, no custom animation is set and a fresh
     * instance still replaces the old one. The method always returns true.
     */
    private final boolean loadFragment(Fragment fragment, int position) {
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Slide direction follows the tab order
        if (startingPosition > position) {
            // Moving to a lower index, for example 3 to 1, brings the new child in from the left
            // and pushes the old one out to the right. The two zeros set no pop animations.
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                    0, 0);
        }

        if (startingPosition < position) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    0, 0);
        }

        // Replacing removes whichever child is in the container. Nothing is added to the back
        // stack, so Back does not return to the previous tab.
        transaction.replace(R.id.frame_container, fragment, null);
        // commit() is scheduled to run later, not at once, and throws IllegalStateException if the
        // host's state has already been saved.
        transaction.commit();

        // Recorded so the next call compares against this tab.
        startingPosition = position;

        return true;
    }

    /**
     * The selected button animates to full alpha and 1.1 scale, and the others to 0.7 alpha and
     * 1.0 scale, over 200 ms. The send-money FloatingActionButton fits in this ImageButton list
     * and is the only button whose background tint also changes.
     */
    private final void updateBottomNav(int selectedId) {
        List<ImageButton> navButtons = CollectionsKt.listOf(new ImageButton[]{
                getBinding().navHome,
                getBinding().navWallet,
                getBinding().navSendMoney,
                getBinding().navReports,
                getBinding().navSettings});

        for (ImageButton button : navButtons) {
            boolean isSelected = (button.getId() == selectedId);
            if (Intrinsics.areEqual(button, getBinding().navSendMoney)) {
                button.setBackgroundTintList(
                        requireContext().getColorStateList(isSelected ?
                                R.color.colorSecondary :
                                R.color.colorPrimary));
            }

            button.animate().alpha(isSelected ? 1.0f : 0.7f).scaleX(isSelected ? 1.1f : 1.0f).scaleY(isSelected ? 1.1f : 1.0f).setDuration(200L).start();

            // Sets the selected state that state-based drawables and color lists key on.
            button.setSelected(isSelected);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80L).withEndAction(() -> scaleBack(view)).start();

        loadFragmentFromBottomNav(view.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so getBinding cannot reach views from a destroyed layout.
        _binding = null;
    }
}
