/*
 * Shows ProdukPascabayarEntity rows in a RecyclerView from a list submitted as a whole.
 * ListAdapter diffs each new list against the old one with DIFF, so only changed rows are bound
 * again. onCreateViewHolder inflates the row layout and wraps it in a binding, and
 * onBindViewHolder fills in the row number, name, admin value and a colored status.
 */
package com.app.bmspulsa.ui.price.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.entity.ProdukPascabayarEntity
import com.app.bmspulsa.R
import com.app.bmspulsa.databinding.ItemPricePascabayarBinding

class PascabayarPriceAdapter : ListAdapter<ProdukPascabayarEntity, PascabayarPriceAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * Two entries count as the same row when their ids match, and that row is redrawn only
         * when equals reports a change.
         */
        val DIFF = object : DiffUtil.ItemCallback<ProdukPascabayarEntity>() {
            override fun areItemsTheSame(old: ProdukPascabayarEntity, new: ProdukPascabayarEntity) =
                old.id == new.id
            override fun areContentsTheSame(old: ProdukPascabayarEntity, new: ProdukPascabayarEntity) =
                old == new
        }
    }

    class ViewHolder(val binding: ItemPricePascabayarBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_price_pascabayar, parent, false)
        return ViewHolder(ItemPricePascabayarBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            // The row number is the 1-based position rather than a field of the item, so position
            // 0 shows 1.
            tvNo.text        = (position + 1).toString()
            tvNama.text      = item.productName ?: "-"
            // A null admin value, like a null name or status, shows a dash instead of empty text.
            tvAdmin1.text    = item.admin?.toString() ?: "-"
            tvStatus.text    = item.status ?: "-"
            // Status text containing Aktif turns green_600, and anything else, including the dash
            // for null, turns black. The color is set on every bind because a recycled holder
            // keeps the color from its last row.
            tvStatus.setTextColor(
                root.context.getColor(
                    if (item.status?.contains("Aktif") == true)
                        R.color.green_600
                    else
                        android.R.color.black
                )
            )
        }
    }
}
