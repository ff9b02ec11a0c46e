/*
 * Shows the prepaid products of one category under brand tabs, read from the local database, and
 * lets the user buy one for a phone or customer number. onViewCreated reads the category argument,
 * setupViews wires the number field and the product list, setupBrandTabs builds the tabs and loads
 * the first brand, and setupPhoneWatcher switches tabs as a number is typed. A product tap goes
 * through a confirmation dialog, then an optional PIN screen, then the network purchase, with the
 * sku and number held in pendingTransaction while the PIN screen is open. A successful purchase
 * queues balance and mutation sync work and navigates to the reports screen with forceSync set.
 */
package com.app.bmspulsa.ui.product

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.network.ApiService
import com.app.bmspulsa.ui.product.adapter.ProductAdapter
import com.app.bmspulsa.ui.product.model.ProdukPrabayar
import com.app.bmspulsa.ui.product.model.TransaksiPrabayarResponse
import com.app.bmspulsa.ui.product.model.TransaksiRequest
import com.app.bmspulsa.util.PinLockActivity
import com.app.bmspulsa.util.SessionManager
import com.app.bmspulsa.util.UiHelper
import com.app.bmspulsa.worker.SyncBalanceWorker
import com.app.bmspulsa.worker.SyncMutasiWorker
import com.google.android.material.tabs.TabLayout
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductListFragment : Fragment() {

    /**
     * Both are created in onViewCreated, so any method that reads them must run after the view
     * exists; an earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var apiService: ApiService
    private lateinit var session: SessionManager

    private lateinit var edtPhone: EditText
    private lateinit var tabBrand: TabLayout
    /**
     * Assigned inside setupViews through also, and loadPrabayar uses it, so setupViews must run
     * before setupBrandTabs triggers the first load.
     */
    private lateinit var adapter: ProductAdapter

    /**
     * Holds the text of the selected tab and is the brand key of the database query;
     * setupBrandTabs overwrites this start value with the first tab label before the first load.
     */
    internal var selectedBrand: String = "AXIS"
    /**
     * Compared in lowercase to choose the tab set and the number rules, but passed to the database
     * query exactly as received.
     */
    internal var category: String = ""
    /**
     * Opened on first access, which needs an attached context; that first access happens inside
     * the IO block of loadPrabayar.
     */
    internal val db: AppDatabase by lazy {
        AppDatabase.getDatabase(requireContext())
    }

    /**
     * Holds the sku and number while the PIN screen is open, in that order, so pinLauncher can
     * finish the purchase the PIN check interrupted.
     */
    private var pendingTransaction: Pair<String, String>? = null

    /**
     * On RESULT_OK, queries the picked URI for its phone number column and writes the first row's
     * number, normalized, into the field; a cancelled pick, a null URI, a null cursor or an empty
     * cursor leaves the field unchanged.
     */
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                val uri: Uri? = result.data?.data
                if (uri != null) {
                    requireContext().contentResolver.query(
                        uri,
                        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                        null, null, null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val number =
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                )
                            // setText fires the phone watcher, so a picked number can also switch
                            // the brand tab.
                            edtPhone.setText(normalizePhone(number))
                        }
                    }
                }
            }
        }

    /**
     * Asks the contacts app for a single phone entry; the result arrives in pickContactLauncher.
     */
    private fun pickContact() {
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        pickContactLauncher.launch(intent)
    }
    /**
     * Only RESULT_OK from the PIN screen runs the stored purchase; the pair is destructured as sku
     * then number, the order checkPinThenTransaksi stores it in.
     */
    private val pinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == android.app.Activity.RESULT_OK) {
                pendingTransaction?.let { (sku, phone) ->
                    transaksiPrabayar(sku, phone)
                }
            }
            // Cleared after every result, so a cancelled PIN drops the purchase and a later result
            // cannot repeat an earlier one.
            pendingTransaction = null
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.product_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        apiService = ApiClient.create(requireContext())
        session = SessionManager(requireContext())
        // Must be set before setupBrandTabs and before any product tap, since both choose their
        // behaviour from it; a missing argument gives the fallback tab set.
        category = arguments?.getString("category") ?: ""

        // setupViews must come first because it assigns adapter and edtPhone, which setupBrandTabs
        // and setupPhoneWatcher use.
        setupViews(view)
        setupBrandTabs()
        setupPhoneWatcher()
    }

    private fun setupViews(view: View) {

        edtPhone = view.findViewById(R.id.edtPhone)
        tabBrand = view.findViewById(R.id.tabBrand)

        view.findViewById<RecyclerView>(R.id.recyclerProduct).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The number is read when the product is tapped, not when it is typed. For example
            // "6281234" normalizes to "081234" and goes on to the dialog, while "81234" fails the
            // 08 check, shows an error and opens no dialog.
            adapter = ProductAdapter { produk ->
                var phone = edtPhone.text.toString()
                // The 62 and 08 rules apply only to phone-number categories. Other categories pass
                // the digits through as typed, including an empty string.
                if (listOf("pulsa", "paket sms & telpon", "data", "esim", "masa aktif", "aktivasi voucher","aktivasi perdana").contains(
                        category.lowercase()
                    )
                ) {
                    // From here the normalized number, not the typed text, is what the dialog and
                    // the request receive.
                    phone = normalizePhone(phone)
                    if (!phone.startsWith("08")) {
                        UiHelper.showMessage(
                            this@ProductListFragment,
                            "Nomor harus diawali 08",
                            isError = true
                        )
                        return@ProductAdapter
                    }
                }
                showConfirmDialog(produk, phone)
            }.also { this@ProductListFragment.adapter = it }
        }
        // A tap on the end drawable opens the contact picker
        edtPhone.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                // performClick keeps the view's click handling and accessibility events working
                // even though this listener handles the touch.
                v.performClick()

                // Index 2 of compoundDrawables is the right drawable; when none is set, every
                // touch falls through to normal handling.
                val drawableEnd = edtPhone.compoundDrawables[2]
                if (drawableEnd != null) {
                    // Example: a field 600 px wide with a 48 px icon gives 552, so a release at x
                    // 560 opens the picker and one at x 500 does not.
                    val touchAreaStart =
                        edtPhone.width - drawableEnd.bounds.width()

                    // A touch counts as a tap on the icon when it lands within the drawable's
                    // width of the field's right edge, both in the field's own coordinates.
                    if (event.x >= touchAreaStart) {
                        pickContact()
                        // Returning true consumes the ACTION_UP, so the EditText does not handle
                        // that touch further.
                        return@setOnTouchListener true
                    }
                }
            }
            // All other events return false, so typing, focus and cursor placement keep their
            // normal handling.
            false
        }
        // A chunk with any non-digit is dropped whole rather than stripped, so "0812-34" inserted
        // at once adds nothing while "081234" is kept; the filter also runs on setText, which is
        // why callers normalize first.
        edtPhone.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                if (!source.matches(Regex("[0-9]*"))) {
                    ""
                } else source
            }
        )
        // A long press pastes the clipboard text as a phone number
        edtPhone.setOnLongClickListener {

            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Only the first clip item is read; no clip, no text or empty text gives "", and the
            // field is left as it was.
            val raw = clipboard.primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
            if (raw.isNotEmpty()) {
                edtPhone.setText(normalizePhone(raw))
            }
            // Returning true consumes the long press, so the field's own long-press handling does
            // not run.
            true

        }
    }

    /**
     * On each change the text is normalized and, for phone categories, the tab of the detected
     * brand is selected; an unknown or too short prefix leaves the current tab.
     */
    private fun setupPhoneWatcher() {
        // The same category names as the check in the product click handler, listed in another
        // order; the two lists must change together.
        val applicableCategories = listOf(
            "pulsa",
            "paket sms & telpon",
            "data",
            "esim",
            "aktivasi perdana",
            "aktivasi voucher", "masa aktif"
        )
        edtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // A null Editable becomes the string "null", which normalizes to "" and detects no
                // brand.
                val cleaned = normalizePhone(s.toString())

                if (applicableCategories.contains(category.lowercase())) {
                    // Selecting a different tab fires onTabSelected and reloads products; when the
                    // brand's tab is already selected TabLayout reports a reselect, which does
                    // nothing.
                    detectBrand(cleaned)?.let { brand ->
                        selectBrandTab(brand)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }
    // Keeps only digits and turns a leading "62" country code into "0"
    private fun normalizePhone(input: String): String {
        // Example: "+62 812-345" leaves "62812345", which becomes "0812345"; a number already
        // starting with 0 is only stripped of non-digits.
        val digits = Pattern.compile("[^0-9]").matcher(input)
            .replaceAll("")

        return when {
            digits.startsWith("62") -> "0" + digits.substring(2)
            else -> digits
        }
    }
    /**
     * Returns the first key whose list holds a prefix of the number; a number shorter than four
     * digits matches nothing and gives null. No prefix appears under two keys, so entry order does
     * not change the result.
     */
    private fun detectBrand(phone: String): String? {
        val brandMap = mapOf(
            "AXIS" to listOf("0831", "0832", "0833", "0838"),
            "TELKOMSEL" to listOf("0811", "0812", "0813", "0821", "0822", "0823", "0852", "0853"),
            "BY.U" to listOf("0851"),
            "INDOSAT" to listOf("0814", "0815", "0816", "0855", "0856", "0857", "0858"),
            "XL" to listOf("0817", "0818", "0819", "0859", "0877", "0878"),
            "TRI" to listOf("0895", "0896", "0897", "0898", "0899"),
            "SMARTFREN" to listOf("0881", "0882", "0883", "0884", "0885", "0886", "0887", "0888", "0889")
        )
        return brandMap.entries
            .firstOrNull { entry ->
                entry.value.any { prefix -> phone.startsWith(prefix) }
            }?.key
    }
    /**
     * Compares tab text with the brand key exactly and case-sensitively, stops at the first match
     * and selects nothing when no tab matches.
     */
    private fun selectBrandTab(brand: String) {
        for (i in 0 until tabBrand.tabCount) {
            if (tabBrand.getTabAt(i)?.text == brand) {
                tabBrand.getTabAt(i)?.select()
                break
            }
        }
    }
    /**
     * The lowercased category picks the tab labels; any category not listed, including an empty
     * one, gets a single fallback tab.
     */
    private fun setupBrandTabs() {
        val brands = when (category.lowercase()) {

            "tv" -> listOf(
                "Nex Parabola",
                "K-VISION dan GOL",
                "Decoder GOL",
                "Transvision",
                "Matrix Garuda - Sinema - Mola Matrix",
                "Kawan KVision",
                "Jawara Vision",
                "Tanaka Voucher"
            )

            "bundling" -> listOf(
                "Axis dan Free Fire",
                "tri dan Free Fire",
                "Telkomsel dan Wavegame",
                "XL dan Wavegame",
                "gopay dan Steam",
                "Xl dan Garena",
                "Axis dan Free Fire",
                "Telkomsel dan Garena"
            )

            "voucher" -> listOf(
                "AXIS",
                "TELKOMSEL",
                "INDOSAT",
                "XL",
                "TRI",
                "SMARTFREN",
                "BY.U",
                "GOOGLE PLAY INDONESIA",
                "GOOGLE PLAY US REGION",
                "WIFI.ID",
                "ALFAMART VOUCHER",
                "INDOMARET",
                "SPOTIFY",
                "VIDIO",
                "TOKOPEDIA",
                "Traveloka E-Voucher",
                "MAP E-gift Voucher",
                "e-Materai",
                "Viu",
                "Genflix",
                "Kopi Kenangan"
            )

            "aktivasi voucher" -> listOf(
                "AXIS",
                "TELKOMSEL",
                "INDOSAT",
                "XL",
                "TRI",
                "SMARTFREN",
                "BY.U",
                "ESIM"
            )

            "aktivasi perdana" -> listOf(
                "AXIS",
                "TELKOMSEL",
                "INDOSAT",
                "XL",
                "TRI",
                "SMARTFREN",
                "BY.U",
                "ESIM"
            )

            "pulsa",
            "masa aktif",
            "esim",
            "paket sms & telpon",
            "data" -> listOf(
                "AXIS",
                "TELKOMSEL",
                "INDOSAT",
                "XL",
                "TRI",
                "SMARTFREN",
                "BY.U",
                "ESIM"
            )

            "e-wallet", "ewallet", "e-money" -> listOf(
                "OVO",
                "DANA",
                "GO PAY",
                "LINKAJA",
                "MANDIRI E-TOLL",
                "GRAB",
                "LinkAja",
                "TIX ID",
                "TAPCASH BNI",
                "SHOPEE PAY",
                "BRI BRIZZI",
                "Mitra Shopee",
                "i.saku",
                "DOKU",
                "Shopee Food Driver",
                "M-TIX",
                "AstraPay",
                "KasPro",
                "Mitra Blibli",
                "Indriver"
            )

            "token listrik" -> listOf("PLN")

            "pln" -> listOf("PLN")

            "game", "games" -> listOf(
                "GARENA",
                "POINT BLANK",
                "RAGNAROK M: ETERNAL LOVE"
            )
            "gas" -> listOf("PERTAMINA GAS",
            "PGN")
            "streaming" -> listOf(
                "VIDIO",
                "WeTv"
            )
            "china topup" -> listOf(
                "CHINA TOPUP"
            )
            "singapore topup" -> listOf(
                "SINGTEL",
                "STARHUB",
                "M1"
            )
            "thailand topup" -> listOf(
                "THAILAND TOPUP",
                "AIS",
                "TRUEMOVE H",
                "DTAC",
                "MY BY NT"
            )
            "vietnam topup" -> listOf(
                "VIETNAM TOPUP"
            )
            "malaysia topup" -> listOf(
                "CELCOM",
                "DIGI",
                "MAXIS",
                "UMOBILE",
                "TUNETALK",
                "XOX"
            )
            "philippines topup" -> listOf(
                "SMART COMMUNICATIONS",
                "GLOBE",
                "MERALCO"
            )
            "medsos", "media sosial" -> listOf(
                "FACEBOOK",
                "Whatsapp",
                "INSTAGRAM",
                "TWITTER"
            )

            else -> listOf("LAINNYA")
        }
        // Clears existing tabs so the row holds only this category's labels.
        tabBrand.removeAllTabs()
        brands.forEach {
            tabBrand.addTab(
                tabBrand.newTab().apply { text = it }
            )
        }
        // Every branch above yields at least one label. The first tab is selected and loaded here
        // directly because the listener is attached only afterwards, so this selection fires no
        // callback.
        if (brands.isNotEmpty()) {
            tabBrand.getTabAt(0)?.select()
            selectedBrand = brands[0]
            loadPrabayar()
        }
        // From here on, each new selection stores the tab text as the brand and reloads the list.
        tabBrand.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab with null text gives "", which queries an empty brand.
                selectedBrand = tab.text?.toString() ?: ""
                loadPrabayar()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Shows a loading message, queries the database off the main thread, then fills the adapter
     * back on the main thread where lifecycleScope's coroutine resumes.
     */
    private fun loadPrabayar() {
        UiHelper.showMessage(
            this,
            "Memuat produk $selectedBrand ...")
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                db.produkDao().getPrabayarByCategoryAndBrand(category, selectedBrand)
            }
            // An empty result shows a message and clears the list, so no product of the previous
            // brand stays under this tab.
            if (list.isEmpty()) {
                adapter.setData(emptyList())
                UiHelper.showMessage(this@ProductListFragment, "Produk belum tersedia", isError = true)
            } else {
                // Each row is copied field by field, with null text replaced by "" and a null
                // price by 0, so the adapter never receives nulls.
                adapter.setData(list.map {
                    ProdukPrabayar(
                        id = it.id,
                        productName = it.productName ?: "",
                        category = it.category ?: "",
                        brand = it.brand ?: "",
                        type = it.type ?: "",
                        sellerName = it.sellerName ?: "",
                        price = it.price ?: 0,
                        buyerSkuCode = it.buyerSkuCode ?: "",
                        buyerProductStatus = it.buyerProductStatus ?: "",
                        sellerProductStatus = it.sellerProductStatus ?: "",
                        stock = it.stock ?: "",
                        unlimitedStock = it.unlimitedStock ?: "",
                        multi = it.multi ?: "",
                        startCutOff = it.startCutOff ?: "",
                        endCutOff = it.endCutOff ?: "",
                        desc = it.desc ?: "",
                        status = it.status ?: "",
                        createdAt = it.createdAt ?: "",
                        updatedAt = it.updatedAt ?: ""
                    )
                })
            }
        }
    }


    /**
     * The message shows product name, number and price; only the lambda passed last continues to
     * the PIN check, with a null sku sent as "".
     */
    private fun showConfirmDialog(prabayar: ProdukPrabayar, phone: String) {
        UiHelper.showDialog(
            this,
            "Konfirmasi",
            "Yakin melanjutkan transaksi? ${prabayar.productName} ${phone} Harga Rp${prabayar.price}",
            "YA",
            "TIDAK",
            {
                checkPinThenTransaksi(
                    prabayar.buyerSkuCode ?: "",
                    phone
                )
            }
        )
    }
    /**
     * A null or empty stored PIN purchases at once; otherwise the pair is stored and
     * PinLockActivity is opened, and pinLauncher completes the purchase.
     */
    private fun checkPinThenTransaksi(sku: String, phone: String) {
        val pin = session.appPin

        if (pin.isNullOrEmpty()) {
            transaksiPrabayar(sku, phone)
        } else {
            pendingTransaction = Pair(sku, phone)

            pinLauncher.launch(
                Intent(requireActivity(), PinLockActivity::class.java)
            )
        }
    }
    private fun transaksiPrabayar(sku: String, phone: String) {
            // The PIN result can arrive after the fragment has left, so a detached fragment
            // returns before creating any dialog or request.
            if (!isAdded || context == null) return

            // The reference id is the current time in milliseconds after a fixed prefix, for
            // example 12345 gives "TRX12345".
            val refId = "TRX${System.currentTimeMillis()}"

            val request = TransaksiRequest(
                buyerSkuCode = sku,
                customerNo = phone,
                refId = refId
            )
            // Not cancelable, so the user cannot close it while the request runs; only the
            // callbacks dismiss it.
            val loadingDialog = AlertDialog.Builder(requireActivity())
                .setTitle("Transaksi")
                .setMessage("Sedang memproses transaksi...")
                .setCancelable(false)
                .create()
            loadingDialog.show()
            // Retrofit runs the call in the background and delivers both callbacks on the Android
            // main thread, so they may touch views directly.
            apiService.transaksiPrabayar(
                "Bearer ${session.token()}",
                request
            ).enqueue(object : Callback<TransaksiPrabayarResponse> {

                override fun onResponse(
                    call: Call<TransaksiPrabayarResponse>,
                    response: Response<TransaksiPrabayarResponse>
                ) {
                    // The fragment may have been detached while the request ran, so the callback
                    // returns before touching any view.
                    if (!isAdded || view == null) return
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    val body = response.body()
                    // A non-2xx status, a missing body and a false status field all count as
                    // failure; the server's message is shown when a body exists, otherwise a
                    // generic text.
                    if (!response.isSuccessful || body == null || !body.status) {
                        UiHelper.showMessage(
                            this@ProductListFragment,
                            body?.message ?: "Transaksi gagal",
                            isError = true
                        )
                        return
                    }
                    // Success steps run in order: record the sync time, show the server message,
                    // set the force-sync flags, queue both workers, then navigate.
                    session.saveLastSyncTransaksi()
                    UiHelper.showMessage(
                        this@ProductListFragment,
                        body.message
                    )

                    session.forceSyncMutasi()
                    session.forceSyncBalance()
                    // REPLACE cancels any queued or running work of the same name and starts a
                    // fresh request, so repeated purchases keep one job per name.
                    WorkManager.getInstance(requireActivity()).enqueueUniqueWork(
                        "sync_mutasi",
                        ExistingWorkPolicy.REPLACE,
                        listOf(OneTimeWorkRequestBuilder<SyncMutasiWorker>().build())
                    )
                    WorkManager.getInstance(requireActivity()).enqueueUniqueWork(
                        "sync_balance",
                        ExistingWorkPolicy.REPLACE,
                        listOf(OneTimeWorkRequestBuilder<SyncBalanceWorker>().build())
                    )
                    // Navigation runs only while the fragment is resumed; otherwise the purchase
                    // and queued sync stand but the screen stays, and forceSync tells the reports
                    // screen to refresh.
                    if (isAdded && isResumed) {
                        val args = Bundle().apply {
                            putBoolean("forceSync", true)
                        }
                        findNavController().navigate(
                            R.id.action_productListFragment_to_reportsFragment,
                            args
                        )
                    }
                }

                // Called on a network or conversion error; the throwable's message may be null,
                // which shows as "Error: null".
                override fun onFailure(call: Call<TransaksiPrabayarResponse>, t: Throwable) {
                    if (!isAdded || view == null) return
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    UiHelper.showMessage(
                        this@ProductListFragment,
                        "Error: ${t.message}",
                        isError = true
                    )
                }
            })
        }
    }
