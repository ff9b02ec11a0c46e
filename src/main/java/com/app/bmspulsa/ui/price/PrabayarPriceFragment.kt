/*
 * Shows the prepaid price list. A ViewModelFactory made from this fragment's context supplies the
 * view model, whose LiveData of stored products feeds the adapter through submitList on every
 * emission.
 */
package com.app.bmspulsa.ui.price

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.bmspulsa.R
import com.app.bmspulsa.ui.price.adapter.PrabayarPriceAdapter
import com.app.bmspulsa.ui.price.model.PricePrabayarViewModel
import com.app.bmspulsa.ui.price.model.ViewModelFactory

/** Page 0 of PriceFragment: the stored prepaid catalogue. */
class PrabayarPriceFragment : Fragment(R.layout.fragment_price_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[PricePrabayarViewModel::class.java]
        val adapter = PrabayarPriceAdapter()
        view.findViewById<RecyclerView>(R.id.rvPrice).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Tied to viewLifecycleOwner, so a recreated view gets the held list again without a stale
        // observer from the old view.
        viewModel.produk.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
