/*
 * Holds one carousel page's frame root and the ImageView the banner image is loaded into.
 */
package com.app.bmspulsa.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * View binding of R.layout.item_carousel, built by CarouselAdapter.
 */
public final class ItemCarouselBinding {
    public final FrameLayout root;
    public final ImageView imgBanner;

    public ItemCarouselBinding(FrameLayout root, ImageView imgBanner) {
        this.root = root;
        this.imgBanner = imgBanner;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
