/*
 * Shows ProdukPrabayarEntity rows from a list submitted all at once. DIFF matches rows by id and
 * compares whole entities, so only changed rows are bound again. Every position holds a loaded
 * item, so onBindViewHolder reads from getItem without a null check. It then writes the number,
 * name, price and a trimmed, colored status into the row.
 */
package com.app.bmspulsa.ui.price.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.entity.ProdukPrabayarEntity
import com.app.bmspulsa.R
import com.app.bmspulsa.databinding.ItemPricePrabayarBinding

class PrabayarPriceAdapter : ListAdapter<ProdukPrabayarEntity, PrabayarPriceAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * The id decides whether two entries are the same row, and equals decides whether that row
         * must be redrawn.
         */
        val DIFF = object : DiffUtil.ItemCallback<ProdukPrabayarEntity>() {
            override fun areItemsTheSame(oldItem: ProdukPrabayarEntity, newItem: ProdukPrabayarEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ProdukPrabayarEntity, newItem: ProdukPrabayarEntity) =
                oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemPricePrabayarBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The row takes the parent's layout params but is not attached; RecyclerView attaches it.
         */
        val binding = ItemPricePrabayarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)
        // Color resources are resolved against the row view's own context.
        val ctx  = holder.binding.root.context

        with(holder.binding) {

            // The row number is the position plus one, so the first row shows 1.
            tvNo.text = (position + 1).toString()
            tvNama.text = item.productName ?: "-"
            // A null price shows a dash, and any other price shows its toString text.
            tvHarga.text = item.price?.toString() ?: "-"

            // The status is trimmed before it is displayed and before it is tested for Aktif. A
            // null status becomes a dash.
            val status = item.status?.trim() ?: "-"
            tvStatus.text = status

            // A status containing Aktif is colored green_600, and every other status, including
            // the dash, uses saldo.
            tvStatus.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    when {
                        status.contains("Aktif") -> R.color.green_600
                        else -> R.color.saldo
                    }
                )
            )
        }
    }
}
