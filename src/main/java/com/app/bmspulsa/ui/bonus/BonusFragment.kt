/*
 * Shows the user's referral bonus entries from the server, filtered by today or the current month,
 * and lets them claim the bonus. onViewCreated attaches an empty list, loads unfiltered data and
 * wires three buttons. loadBonus and doWithdraw each send a request with a bearer token read from
 * SessionManager, then update the views in their callbacks. The view binding is cleared in
 * onDestroyView, so callbacks that touch views return early once it is null. A successful claim
 * empties the shown list and total at once, then reloads from the server.
 */
package com.app.bmspulsa.ui.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bmspulsa.base.BaseFragment
import com.app.bmspulsa.databinding.FragmentBonusBinding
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

class BonusFragment : BaseFragment("Referral", 2) {

    /**
     * This getter throws if it is used before onCreateView or after onDestroyView, when _binding
     * is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBonusBinding? = null

    private lateinit var adapter: BonusAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBonusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list starts empty so the RecyclerView has an adapter before any data arrives;
        // loadBonus later fills it through update.
        adapter = BonusAdapter(emptyList())
        binding.recyclerBonus.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBonus.adapter = adapter

        // With no arguments both dates are null, so the first request carries no date range.
        loadBonus()

        binding.btnToday.setOnClickListener {
            val today = getTodayDate()
            // Passing the same string as start and end limits the range to a single day.
            loadBonus(today, today)
        }

        binding.btnMonth.setOnClickListener {
            // The range runs from the first day of the current month up to today.
            loadBonus(getFirstDayOfMonth(), getTodayDate())
        }

        binding.btnClaim.setOnClickListener {
            handleWithdraw()
        }
    }

    private fun loadBonus(startDate: String? = null, endDate: String? = null) {
        // The token is read fresh on every call, so a changed session is picked up on the next
        // load.
        val token = "Bearer ${SessionManager(requireContext()).token()}"

        // UiHelper's loading, message and dialog helpers are Fragment extensions
        with(UiHelper) { showLoading("Memuat data...") }

        ApiClient.create(requireContext())
            .getReferral(token, startDate, endDate)
            .enqueue(object : Callback<BonusResponse> {

                override fun onResponse(
                    call: Call<BonusResponse>,
                    response: Response<BonusResponse>
                ) {
                    UiHelper.hideLoading()
                    // A reply that arrives after the screen was left has no views to fill.
                    if (_binding == null) return

                    // An HTTP error, a missing body and a status of false are all handled the same
                    // way: with a null body, status != true evaluates to true.
                    if (!response.isSuccessful || response.body()?.status != true) {
                        with(UiHelper) {
                            this@BonusFragment.showMessage(
                                "Gagal mengambil data",
                                true
                            )
                        }
                        return
                    }

                    // The check above guarantees a body is present here.
                    val res = response.body()!!

                    adapter.update(res.data)
                    binding.tvTotalBonus.text = res.total_formatted

                    // The numeric total, not the formatted text, decides whether claiming is
                    // offered.
                    updateClaimButton(res.total_penghasilan)
                }
                override fun onFailure(call: Call<BonusResponse>, t: Throwable) {
                    UiHelper.hideLoading()
                    with(UiHelper) {
                        this@BonusFragment.showMessage(
                            "Koneksi gagal",
                            true
                        )
                    }
                }
            })
    }

    private fun updateClaimButton(totalPenghasilan: Int) {
        // For example, 9999 hides the claim button and 10000 shows it.
        binding.btnClaim.visibility =  if (totalPenghasilan >= 10000) View.VISIBLE else View.GONE
    }

    private fun handleWithdraw() {
        with(UiHelper) {
            showDialog(
                "Konfirmasi Klaim",
                "Apakah kamu yakin ingin mengklaim bonus referral ini?",
                "Klaim",
                "Batal",
                {
                    // The withdrawal starts only when UiHelper.showDialog invokes this lambda.
                    doWithdraw()
                }
            )
        }
    }

    private fun doWithdraw() {
        val token = "Bearer ${SessionManager(requireContext()).token()}"

        // Disabling the button stops a second claim while this request is pending; both callbacks
        // enable it again if the views still exist.
        binding.btnClaim.isEnabled = false

        with(UiHelper) { showLoading("Memproses klaim...") }

        ApiClient.create(requireContext())
            .withdrawReferral(token)
            .enqueue(object : Callback<BaseResponse> {

                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    UiHelper.hideLoading()
                    // A reply that arrives after the screen was left has no views to fill.
                    if (_binding == null) return
                    binding.btnClaim.isEnabled = true

                    val body = response.body()

                    // A null body makes success == true false, so the else branch reports the
                    // failure.
                    if (response.isSuccessful && body?.success == true) {
                        // The list and total are cleared at once, so the old amounts are not shown
                        // while the reload runs.
                        adapter.update(emptyList())
                        binding.tvTotalBonus.text = "Rp 0"
                        binding.btnClaim.visibility = View.GONE

                        with(UiHelper) { this@BonusFragment.showMessage(body.message) }

                        // Reloading fetches the current totals, which also decides again whether
                        // the claim button is shown.
                        loadBonus()
                    } else {
                        with(UiHelper) {
                            this@BonusFragment.showMessage(
                                body?.message ?: "Gagal klaim",
                                true
                            )
                        }
                    }
                }
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    UiHelper.hideLoading()
                    if (_binding == null) return
                    binding.btnClaim.isEnabled = true
                    with(UiHelper) {
                        this@BonusFragment.showMessage(
                            "Koneksi gagal",
                            true
                        )
                    }
                }
            })
    }

    private fun getTodayDate(): String {
        // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device locale is.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }

    private fun getFirstDayOfMonth(): String {
        val cal = Calendar.getInstance()
        // Only the day changes; the time of day stays but is dropped by the date-only format.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what the null checks in the network callbacks rely on.
        _binding = null
    }
}
