/*
 * Supplies a two-page ViewPager2 source hosted by a fragment, building a new PrabayarPriceFragment
 * for page 0 and a PascabayarPriceFragment for page 1.
 */
package com.app.bmspulsa.ui.price.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.bmspulsa.ui.price.PascabayarPriceFragment;
import com.app.bmspulsa.ui.price.PrabayarPriceFragment;

public final class PricePagerAdapter extends FragmentStateAdapter {

    public PricePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Raising this count alone would add pages that createFragment fills with further
        // PascabayarPriceFragment instances.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Return the correct fragment for each position
        return position == 0 ? new PrabayarPriceFragment() : new PascabayarPriceFragment();
    }
}
