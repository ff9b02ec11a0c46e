/*
 * Shows the user's point entries and point total, reloads them for a chosen date range, and lets
 * the user withdraw the points. onViewCreated sets up an empty list, loads with no dates, and
 * wires the filter and claim buttons. Both filters call loadPoint, which fills the list, the total
 * and the claim button's visibility from the server reply. A successful withdraw clears the screen
 * at once and then reloads from the server. Every network reply arrives after an async enqueue, so
 * callbacks that touch views first check that _binding still exists, since onDestroyView clears
 * it.
 */
package com.app.bmspulsa.ui.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bmspulsa.R
import com.app.bmspulsa.base.BaseFragment
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.network.BaseResponse
import com.app.bmspulsa.util.SessionManager
import com.app.bmspulsa.util.UiHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.app.bmspulsa.databinding.FragmentPointBinding

class PointDownlineFragment : BaseFragment("Point Transaksi", 2) {

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentPointBinding? = null

    /**
     * Throws if read outside that window, which is why callbacks test _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: PointAdapter

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, so a date such as the first
     * of a month always formats as four-digit year, month, then 01.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPointBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The list starts empty so the RecyclerView has an adapter before the first reply arrives.
        adapter = PointAdapter(emptyList())

        binding.recyclerPoint.layoutManager =
            LinearLayoutManager(requireContext())

        binding.recyclerPoint.adapter = adapter

        // With both dates null, no range is given for the first load.
        loadPoint()

        binding.btnFilterToday.setOnClickListener {
            val today = sdf.format(Date())
            // The same date for start and end asks for a single day.
            loadPoint(today, today)
        }

        binding.btnFilterMonth.setOnClickListener {
            val cal = Calendar.getInstance()

            // On the 15th of a month, this gives a range from day 1 through day 15 of that month.
            cal.set(Calendar.DAY_OF_MONTH, 1)

            loadPoint(
                sdf.format(cal.time),
                sdf.format(Date())
            )
        }

        binding.btnClaim.setOnClickListener {

            val token =
                "Bearer ${SessionManager(requireContext()).token()}"

            UiHelper.showLoading(
                this,
                "Memproses withdraw..."
            )

            // Disabling the button stops a second withdraw while one is pending. Both callbacks
            // enable it again.
            binding.btnClaim.isEnabled = false

            ApiClient.create(requireContext())
                .withdraw(token)
                .enqueue(object : Callback<BaseResponse> {

                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {

                        // The loading indicator is hidden before the binding check, so it is
                        // dismissed even when the view is already gone.
                        UiHelper.hideLoading()
                        // A reply that arrives after the screen was left has no views to fill.
                        if (_binding == null) return

                        binding.btnClaim.isEnabled = true

                        if (response.isSuccessful) {

                            // The screen is cleared at once, and the loadPoint call below then
                            // replaces it with what the server reports.
                            adapter.update(emptyList())

                            binding.tvTotalPoint.text = "0 Point"

                            binding.btnClaim.visibility = View.GONE

                            UiHelper.showMessage(
                                this@PointDownlineFragment,
                                "Withdraw diproses, tunggu admin"
                            )

                            loadPoint()

                        } else {

                            UiHelper.showMessage(
                                this@PointDownlineFragment,
                                "Gagal withdraw",
                                isError = true
                            )
                        }
                    }

                    override fun onFailure(
                        call: Call<BaseResponse>,
                        t: Throwable
                    ) {

                        // Like onResponse, this hides the loading indicator before bailing out on
                        // a missing view.
                        UiHelper.hideLoading()
                        if (_binding == null) return

                        binding.btnClaim.isEnabled = true

                        UiHelper.showMessage(
                            this@PointDownlineFragment,
                            "Gagal koneksi server",
                            isError = true
                        )
                    }
                })
        }
    }

    private fun loadPoint(
        startDate: String? = null,
        endDate: String? = null
    ) {

        val token =
            "Bearer ${SessionManager(requireContext()).token()}"

        ApiClient.create(requireContext())
            .getPoint(token, startDate, endDate)
            .enqueue(object : Callback<PointResponse> {

                override fun onResponse(
                    call: Call<PointResponse>,
                    response: Response<PointResponse>
                ) {
                    // A reply that arrives after the screen was left has no views to fill.
                    if (_binding == null) return

                    if (response.isSuccessful) {

                        // A successful reply with an empty body leaves the list, total and button
                        // as they were.
                        val res = response.body() ?: return

                        adapter.update(res.data)

                        binding.tvTotalPoint.text =
                            "${res.total_point} Point"

                        // The claim button is shown only when the server reports that a claim is
                        // allowed.
                        binding.btnClaim.visibility =
                            if (res.can_claim) View.VISIBLE else View.GONE
                    }
                }

                override fun onFailure(
                    call: Call<PointResponse>,
                    t: Throwable
                ) {

                    // No view is touched here, so only the context is checked, and the toast is
                    // skipped once the fragment is detached.
                    Toast.makeText(
                        context ?: return,
                        "Gagal load data",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be released while the fragment object lives on.
        _binding = null
    }
}
