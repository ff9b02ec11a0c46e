/*
 * Feeds a RecyclerView carousel from an internally held list of banners. Each row inflates a
 * layout whose image view is bound by hand. The banner image is loaded through Glide, and a tap
 * opens the banner's link with an ACTION_VIEW intent. submitList replaces the list contents and
 * reports the difference as range notifications, not as a full data-set change.
 */
package com.app.bmspulsa.ui.carousel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;
import com.app.bmspulsa.ui.carousel.model.CarouselBanner;
import com.bumptech.glide.Glide;

import com.app.bmspulsa.databinding.ItemCarouselBinding;

import java.util.ArrayList;
import java.util.List;

public final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
   /**
    * Owned by the adapter: submitList copies entries in, so later changes to the caller's list are
    * not seen.
    */
   private final List<CarouselBanner> items = new ArrayList<>();

   @Override
   public void onBindViewHolder(CarouselAdapter.CarouselViewHolder holder, int position) {
      holder.bind(this.items.get(position));
   }

   @Override
   public CarouselAdapter.CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel, parent, false);
      int viewId = R.id.imgBanner;
      // The lookup is done by hand and fails fast, so a layout without imgBanner throws when the
      // row is created instead of later during binding.
      ImageView imageView = ViewBindings.findChildViewById(view, viewId);
      if (imageView == null) {
         String resourceName = view.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new CarouselAdapter.CarouselViewHolder(new ItemCarouselBinding((FrameLayout) view, imageView));
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Rows in the overlapping range are reported as changed and the rest as inserted or removed.
    * For example, going from 5 to 3 items marks positions 0 to 2 changed and removes positions 3
    * and 4. An empty new list marks nothing changed and removes every old row.
    */
   public final void submitList(List<CarouselBanner> list) {
      int oldSize = this.items.size();
      this.items.clear();
      this.items.addAll(list);
      int newSize = this.items.size();
      if (oldSize == 0) {
         this.notifyItemRangeInserted(0, newSize);
      } else {
         this.notifyItemRangeChanged(0, Math.min(oldSize, newSize));
         if (newSize > oldSize) {
            this.notifyItemRangeInserted(oldSize, newSize - oldSize);
         } else if (oldSize > newSize) {
            this.notifyItemRangeRemoved(newSize, oldSize - newSize);
         }
      }
   }

   public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
      private final ItemCarouselBinding binding;

      public CarouselViewHolder(ItemCarouselBinding binding) {
         // The row's root FrameLayout becomes the holder's item view.
         super(binding.root);
         this.binding = binding;
      }

      private static final void onBannerClick(CarouselBanner banner, Context context, View view) {
         String link = banner.getLink();
         // A banner without a link still gets the listener, but a tap does nothing.
         if (link != null) {
            Uri uri = Uri.parse(link);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
         }
      }

      public final void bind(CarouselBanner banner) {
         Context context = this.binding.root.getContext();
         String imageUrl = banner.getImageUrl();
         // load the banner image with a gray placeholder and error image
         Glide.with(context).load(imageUrl).placeholder(android.R.color.darker_gray)
               .error(android.R.color.darker_gray).centerCrop().into(this.binding.imgBanner);
         // The listener is set again on every bind so a recycled holder never keeps the previous
         // banner's link.
         this.binding.imgBanner.setOnClickListener(view -> onBannerClick(banner, context, view));
      }
   }
}
