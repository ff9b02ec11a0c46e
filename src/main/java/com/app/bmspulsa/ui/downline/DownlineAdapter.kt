/*
 * Binds DownlineModel rows to item_downline views and attaches the two shared listeners the
 * fragment supplies. Each button's tag is set to the bound model, so one listener can tell which
 * row was tapped. update replaces the list whole, and items exposes it for callers that build a
 * changed copy.
 */
package com.app.bmspulsa.ui.downline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bmspulsa.R

/**
 * Rows of the downline list: name, level and join date, with detail and remove buttons whose tag
 * is the row's model.
 */
class DownlineAdapter(
    private var data: List<DownlineModel>,
    private val onDetail: View.OnClickListener,
    private val onRemove: View.OnClickListener
) : RecyclerView.Adapter<DownlineAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvLevel: TextView = view.findViewById(R.id.tvLevel)
        val tvJoinDate: TextView = view.findViewById(R.id.tvJoinDate)
        val btnDetail: View = view.findViewById(R.id.btnDetail)
        val btnRemove: View = view.findViewById(R.id.btnRemove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_downline, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvName.text = item.name
        holder.tvLevel.text = item.level
        holder.tvJoinDate.text = item.join_date
        // Tags and listeners are set on every bind because a recycled holder would otherwise still
        // point at the row it showed before.
        holder.btnDetail.tag = item
        holder.btnDetail.setOnClickListener(onDetail)
        holder.btnRemove.tag = item
        holder.btnRemove.setOnClickListener(onRemove)
    }

    override fun getItemCount() = data.size

    /**
     * Returns the adapter's own list reference; DownlineFragment copies it before removing a row.
     */
    fun items(): List<DownlineModel> = data

    fun update(newData: List<DownlineModel>) {
        data = newData
        notifyDataSetChanged()
    }
}
