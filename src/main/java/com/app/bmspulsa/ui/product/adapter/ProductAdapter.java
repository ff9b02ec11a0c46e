/*
 * Shows ProdukPrabayar items in a RecyclerView, each row giving the product name, its price after
 * "Rp " and a READY or OFFLINE badge. setData replaces the whole backing list and redraws every
 * row. onBindViewHolder fills a reused VH and attaches a click listener that forwards the item to
 * the callback given at construction, but only when the item's status equals "aktif", so inactive
 * rows are dimmed and ignore taps.
 */
package com.app.bmspulsa.ui.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.ui.product.model.ProdukPrabayar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.VH> {
    private final Function1<? super ProdukPrabayar, kotlin.Unit> onClick;
    /**
     * Changed only through setData, which copies the incoming entries into this list, so later
     * edits to the caller's list are not seen.
     */
    private final List<ProdukPrabayar> data;

    public ProductAdapter(Function1<? super ProdukPrabayar, kotlin.Unit> onClick) {
        super();
        this.onClick = onClick;
        this.data = new ArrayList();
    }

    private static final void handleItemClick(ProdukPrabayar prabayar, ProductAdapter adapter, View view) {
        // Intrinsics.areEqual is null-safe, so an item with a null status counts as inactive and
        // its click is dropped.
        if (Intrinsics.areEqual(prabayar.getStatus(), "aktif")) {
            adapter.onClick.invoke(prabayar);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ProdukPrabayar prabayar = this.data.get(position);
        holder.bind(prabayar);
        // The listener is replaced on every bind because holders are recycled; the lambda captures
        // this position's item, so a tap acts on the item most recently bound.
        holder.itemView.setOnClickListener(view -> handleItemClick(prabayar, this, view));
    }

    public final void setData(List<ProdukPrabayar> newData) {
        this.data.clear();
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    public static final class VH extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvPrice;
        private final TextView tvStatus;

        public VH(View view) {
            super(view);
            this.tvName = view.findViewById(R.id.tvProductName);
            this.tvPrice = view.findViewById(R.id.tvProductPrice);
            this.tvStatus = view.findViewById(R.id.tvStatus);
        }

        public final void bind(ProdukPrabayar prabayar) {
            this.tvName.setText(prabayar.getProductName());
            this.tvPrice.setText("Rp " + prabayar.getPrice());
            // Both branches set text, background, colour and alpha, so a recycled row never keeps
            // the badge or dimming of its previous item.
            if (Intrinsics.areEqual(prabayar.getStatus(), "aktif")) {
                this.tvStatus.setText("READY");
                this.tvStatus.setBackgroundResource(R.drawable.bg_status_available);
                this.tvStatus.setTextColor(this.itemView.getContext().getColor(R.color.green_600));
                this.itemView.setAlpha(1.0f);
                return;
            }
            this.tvStatus.setText("OFFLINE");
            this.tvStatus.setBackgroundResource(R.drawable.bg_status_unavailable);
            this.tvStatus.setTextColor(this.itemView.getContext().getColor(R.color.tab_red));
            this.itemView.setAlpha(0.6f);
        }
    }
}
