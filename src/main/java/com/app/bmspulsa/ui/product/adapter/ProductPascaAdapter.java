/*
 * Lists ProdukPascabayar items in a RecyclerView using the item_product_pasca row layout, showing
 * the name, the admin amount after "Rp " and a READY or OFFLINE badge. setData swaps in a full
 * copy of the new list and refreshes every row. Each bind attaches a click listener that hands the
 * bound item to the constructor's callback, while items whose status is not exactly "aktif" are
 * shown at 60% opacity and their taps are ignored.
 */
package com.app.bmspulsa.ui.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.ui.product.model.ProdukPascabayar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductPascaAdapter extends RecyclerView.Adapter<ProductPascaAdapter.VH> {
    /**
     * Untyped Function1, so the item reaches the callback as a plain Object argument and the
     * receiver must cast it.
     */
    private final Function1 onClick;
    private final List<ProdukPascabayar> data;

    public ProductPascaAdapter(Function1 onClick) {
        super();
        this.onClick = onClick;
        this.data = new ArrayList();
    }

    private static final void handleItemClick(ProdukPascabayar produkPascabayar, ProductPascaAdapter productPascaAdapter, View view) {
        // The comparison is exact and null-safe: a status of null, "Aktif" or " aktif" all fail it
        // and no callback runs.
        if (Intrinsics.areEqual(produkPascabayar.getStatus(), "aktif")) {
            productPascaAdapter.onClick.invoke(produkPascabayar);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_pasca, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ProdukPascabayar produkPascabayar = this.data.get(position);
        holder.bind(produkPascabayar);
        // Set anew on each bind so a recycled holder does not keep forwarding the item it showed
        // before.
        holder.itemView.setOnClickListener(view -> handleItemClick(produkPascabayar, this, view));
    }

    public final void setData(List<ProdukPascabayar> newData) {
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

        public final void bind(ProdukPascabayar item) {
            this.tvName.setText(item.getProductName());
            // The figure shown is getAdmin(), not a price getter, so for a value of 2500 the row
            // reads "Rp 2500" with no grouping or decimal formatting.
            this.tvPrice.setText("Rp " + item.getAdmin());
            // Every styled property is written in both branches; dropping one would let a reused
            // row keep the look of the last item bound to it.
            if (Intrinsics.areEqual(item.getStatus(), "aktif")) {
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
