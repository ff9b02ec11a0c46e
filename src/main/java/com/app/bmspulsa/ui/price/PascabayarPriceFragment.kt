/*
 * Shows the postpaid price list. The view model comes from a ViewModelFactory built with this
 * fragment's context and exposes the stored products as LiveData. Every emission replaces the
 * adapter's rows through submitList.
 */
package com.app.bmspulsa.ui.price

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.bmspulsa.R
import com.app.bmspulsa.ui.price.adapter.PascabayarPriceAdapter
import com.app.bmspulsa.ui.price.model.PricePascabayarViewModel
import com.app.bmspulsa.ui.price.model.ViewModelFactory

/** Page 1 of PriceFragment: the stored postpaid catalogue. */
class PascabayarPriceFragment : Fragment(R.layout.fragment_price_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[PricePascabayarViewModel::class.java]
        val adapter = PascabayarPriceAdapter()
        view.findViewById<RecyclerView>(R.id.rvPrice).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Observed with the view lifecycle. After the view is recreated, the new observer receives
        // the list the LiveData already holds.
        viewModel.produk.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
