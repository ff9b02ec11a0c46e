/*
 * Builds the dashboard home screen and routes its taps. onViewCreated wires the horizontal banner
 * list, ten header and quick-action buttons and two category grids, then binds HomeViewModel's
 * name, balance and banner LiveData to the views and calls refresh. A button either opens a screen
 * through the NavController (navigate) or switches dashboard tab by clicking a button in the
 * parent fragment's view (openTab). Category tiles pass their title as the bundle argument the
 * product screen receives.
 */
package com.app.bmspulsa.ui.dashboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.model.MenuItem;
import com.app.bmspulsa.ui.carousel.adapter.CarouselAdapter;
import com.app.bmspulsa.util.RupiahExtKt;

import java.util.Arrays;
import java.util.List;

/**
 * First tab of the dashboard: name and balance, quick actions, banner carousel and the product
 * categories. Prepaid categories open productListFragment with "category"; postpaid ones open
 * productListPascaFragment with the "brand" to pay.
 */
public final class HomeFragment extends BaseFragment {

    /**
     * Prepaid tiles. Each title is sent verbatim as the "category" argument, so renaming a title
     * changes what productListFragment receives.
     */
    private static final List<MenuItem> PRABAYAR_MENU = Arrays.asList(
            new MenuItem("Pulsa", R.drawable.ic_category),
            new MenuItem("Data", R.drawable.ic_category),
            new MenuItem("Paket SMS & Telpon", R.drawable.ic_category),
            new MenuItem("Masa Aktif", R.drawable.ic_category),
            new MenuItem("E-Money", R.drawable.ic_category),
            new MenuItem("PLN", R.drawable.ic_category),
            new MenuItem("Games", R.drawable.ic_category),
            new MenuItem("Voucher", R.drawable.ic_category),
            new MenuItem("Streaming", R.drawable.ic_category),
            new MenuItem("TV", R.drawable.ic_category));

    /**
     * Postpaid tiles. Each title, e.g. "PDAM", becomes the "brand" argument of
     * productListPascaFragment, keeping its exact spelling and upper case.
     */
    private static final List<MenuItem> PASCABAYAR_MENU = Arrays.asList(
            new MenuItem("PLN PASCABAYAR", R.drawable.ic_category),
            new MenuItem("BPJS KESEHATAN", R.drawable.ic_category),
            new MenuItem("PDAM", R.drawable.ic_category),
            new MenuItem("PBB", R.drawable.ic_category));

    private HomeViewModel viewModel;
    private CarouselAdapter carouselAdapter;

    public HomeFragment() {
        super(null, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvBalance = view.findViewById(R.id.tvBalance);

        RecyclerView rvCarousel = view.findViewById(R.id.rvCarousel);
        // A new adapter is made for each created view, replacing the one held for a previous view.
        rvCarousel.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        carouselAdapter = new CarouselAdapter();
        rvCarousel.setAdapter(carouselAdapter);

        // Each button gets a listener holding this fragment and its own index from 0 to 9.
        view.findViewById(R.id.btnTopUp).setOnClickListener(new HomeNavClickListener(this, 0));
        view.findViewById(R.id.btnHistory).setOnClickListener(new HomeNavClickListener(this, 1));
        view.findViewById(R.id.btnPayBill).setOnClickListener(new HomeNavClickListener(this, 2));
        view.findViewById(R.id.btnTransfer).setOnClickListener(new HomeNavClickListener(this, 3));
        view.findViewById(R.id.cardBalance).setOnClickListener(new HomeNavClickListener(this, 4));
        view.findViewById(R.id.btnProfile).setOnClickListener(new HomeNavClickListener(this, 5));
        view.findViewById(R.id.btnNotification).setOnClickListener(new HomeNavClickListener(this, 6));
        view.findViewById(R.id.btnPromo).setOnClickListener(new HomeNavClickListener(this, 7));
        view.findViewById(R.id.btnServices).setOnClickListener(new HomeNavClickListener(this, 8));
        view.findViewById(R.id.btnHelp).setOnClickListener(new HomeNavClickListener(this, 9));

        // Both grids share setupMenu; the flag decides which destination and argument key a tile
        // uses.
        setupMenu(view.findViewById(R.id.gridCategory), PRABAYAR_MENU, false);
        setupMenu(view.findViewById(R.id.gridPasca), PASCABAYAR_MENU, true);

        // Scoped to this fragment, so the ViewModel and its LiveData survive view recreation,
        // while the observers tied to the view lifecycle are dropped with the old view.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.getName().observe(getViewLifecycleOwner(), name -> tvName.setText(name));
        viewModel.getBalance().observe(getViewLifecycleOwner(), balance -> tvBalance.setText(RupiahExtKt.toRupiah(balance)));
        viewModel.getBanners().observe(getViewLifecycleOwner(), banners -> carouselAdapter.submitList(banners));
        // Runs on every view creation, so returning to this tab re-reads the session and fetches
        // again. The application context keeps the ViewModel from holding the fragment's context.
        viewModel.refresh(requireContext().getApplicationContext());
    }

    /**
     * One tile per menu item: the icon above the title, all columns of equal width.
     */
    private final void setupMenu(GridLayout grid, List<MenuItem> items, boolean pascabayar) {
        // Clears the grid first, so calling setupMenu again on the same grid does not append a
        // second set of tiles.
        grid.removeAllViews();
        for (MenuItem item : items) {
            TextView tile = new TextView(requireContext());
            tile.setText(item.getTitle());
            tile.setGravity(Gravity.CENTER);
            // Padding values are raw pixels, not dp.
            tile.setPadding(8, 16, 8, 16);
            // The icon goes in the top drawable slot, which places it above the text.
            tile.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
            // Weight 1 on both specs together with width 0 makes GridLayout share the free width
            // by weight, so tiles in a row get the same width whatever their text length.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            tile.setLayoutParams(params);
            // The loop variable is effectively final, so each tile's lambda keeps its own item.
            tile.setOnClickListener(v -> onCategoryClick(this, item, pascabayar));
            grid.addView(tile);
        }
    }

    /**
     * Example: tapping "Pulsa" in the prepaid grid navigates with category="Pulsa"; tapping "PBB"
     * in the postpaid grid navigates with brand="PBB".
     */
    private static final void onCategoryClick(HomeFragment fragment, MenuItem item, boolean pascabayar) {
        Bundle args = new Bundle();
        if (pascabayar) {
            args.putString("brand", item.getTitle());
            fragment.navigate(R.id.productListPascaFragment, args);
        } else {
            args.putString("category", item.getTitle());
            fragment.navigate(R.id.productListFragment, args);
        }
    }

    private final void navigate(int destinationId, Bundle args) {
        // Goes through the NavController of the nearest NavHost. destinationId must be reachable
        // from the current destination, or navigate throws.
        NavHostFragment.findNavController(this).navigate(destinationId, args);
    }

    /**
     * Switches the dashboard tab by pressing its bottom-bar button, so the highlight follows.
     */
    private final void openTab(int navButtonId) {
        // Each step can yield null: no parent fragment, the parent's view is gone, or the button
        // is not in it. Any null makes the call do nothing.
        Fragment parent = getParentFragment();
        View parentView = parent != null ? parent.getView() : null;
        View button = parentView != null ? parentView.findViewById(navButtonId) : null;
        if (button != null) {
            // performClick runs the bar button's own listener as a real tap would, including its
            // click sound and accessibility event.
            button.performClick();
        }
    }

    /**
     * Top-up and transfer both switch to the same nav_send_money tab.
     */
    public static final void onTopUpClick$lambda$4(HomeFragment fragment, View view) {
        fragment.openTab(R.id.nav_send_money);
    }

    public static final void onTransferClick$lambda$5(HomeFragment fragment, View view) {
        fragment.openTab(R.id.nav_send_money);
    }

    /**
     * Opens the postpaid list with no arguments, so no brand argument is passed.
     */
    public static final void onPayBillClick$lambda$6(HomeFragment fragment, View view) {
        fragment.navigate(R.id.productListPascaFragment, null);
    }

    public static final void onBalanceClick$lambda$7(HomeFragment fragment, View view) {
        fragment.openTab(R.id.nav_wallet);
    }

    public static final void onHistoryClick$lambda$8(HomeFragment fragment, View view) {
        fragment.openTab(R.id.nav_reports);
    }

    /**
     * These handlers open screens through navigate instead of switching a dashboard tab.
     */
    public static final void onNotificationClick$lambda$9(HomeFragment fragment, View view) {
        fragment.navigate(R.id.notifFragment, null);
    }

    public static final void onProfileClick$lambda$10(HomeFragment fragment, View view) {
        fragment.navigate(R.id.profileFragment, null);
    }

    public static final void onHelpClick$lambda$11(HomeFragment fragment, View view) {
        fragment.navigate(R.id.faqFragment, null);
    }

    /**
     * Services opens priceFragment; promo, below, opens bonusFragment.
     */
    public static final void onServicesClick$lambda$22(HomeFragment fragment, View view) {
        fragment.navigate(R.id.priceFragment, null);
    }

    public static final void onPromoClick$lambda$23(HomeFragment fragment, View view) {
        fragment.navigate(R.id.bonusFragment, null);
    }
}
