/*
 * Binds a list of BonusModel rows into item_bonus views, writing each row's date, description and
 * amount text unchanged. The list is held by reference and swapped whole by update.
 */
package com.app.bmspulsa.ui.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bmspulsa.R

/**
 * Rows of the referral bonus list: date, description and amount as the server sends them.
 */
class BonusAdapter(private var data: List<BonusModel>) :
    RecyclerView.Adapter<BonusAdapter.ViewHolder>() {

    /**
     * Looks up the three text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTanggal: TextView = view.findViewById(R.id.tvTanggal)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val tvAmount: TextView = view.findViewById(R.id.tvAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_bonus, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTanggal.text = item.date
        holder.tvDescription.text = item.description
        holder.tvAmount.text = item.amount
    }

    override fun getItemCount() = data.size

    /**
     * Replaces the list and redraws every row without diffing, so an empty list clears the screen.
     */
    fun update(newData: List<BonusModel>) {
        data = newData
        notifyDataSetChanged()
    }
}
