/*
 * Shows ProdukPrabayarEntity rows from PagingData, where items load page by page and a slot that
 * is not loaded yet comes back as null. DIFF matches rows by id and compares whole entities.
 * onBindViewHolder sends a loaded item to ViewHolder.bind and an empty slot to clear, so a
 * recycled holder does not keep showing the previous row's text.
 */
package com.app.bmspulsa.ui.price.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.entity.ProdukPrabayarEntity
import com.app.bmspulsa.R
import com.app.bmspulsa.databinding.ItemPricePrabayarBinding

class PrabayarPagingAdapter :
    PagingDataAdapter<ProdukPrabayarEntity, PrabayarPagingAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * Items are treated as the same row when their ids are equal, and the row is bound again
         * only when the entities differ by equals.
         */
        val DIFF = object : DiffUtil.ItemCallback<ProdukPrabayarEntity>() {
            override fun areItemsTheSame(oldItem: ProdukPrabayarEntity, newItem: ProdukPrabayarEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ProdukPrabayarEntity, newItem: ProdukPrabayarEntity) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPricePrabayarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is a placeholder for data not yet loaded, and the holder is shown empty.
        getItem(position)?.let {
            holder.bind(it)
        } ?: holder.clear()
    }

    /**
     * The binding is private, so all writes to the views go through clear and bind.
     */
    class ViewHolder(
        private val binding: ItemPricePrabayarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * clear empties the four text fields but leaves the status color as it was, and bind sets
         * the color again when the item loads.
         */
        fun clear() = with(binding) {
            tvNo.text = ""
            tvNama.text = ""
            tvHarga.text = ""
            tvStatus.text = ""
        }

        fun bind(item: ProdukPrabayarEntity) = with(binding) {

            val ctx = root.context

            // The number is read from bindingAdapterPosition at bind time and shifted to start at
            // 1, so position 4 shows 5.
            tvNo.text = (bindingAdapterPosition + 1).toString()
            tvNama.text = item.productName ?: "-"
            tvHarga.text = item.price?.toString() ?: "-"

            // Surrounding spaces are trimmed from the status before it is shown and matched. A
            // null status becomes a dash, which takes the saldo color.
            val status = item.status?.trim() ?: "-"
            tvStatus.text = status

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
