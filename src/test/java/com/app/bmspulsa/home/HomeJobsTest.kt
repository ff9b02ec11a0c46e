/*
 * Drives MainActivity's home screen end to end under Robolectric, with a TestBackend rule serving
 * the API and seeding a logged-in user. Each test calls start and acts through views found on the
 * shown fragment or on the dashboard's inner tab. It waits with waitFor, because network calls,
 * database writes and navigation finish asynchronously. Assertions check the UI and also the state
 * behind it: the backend's balance and transactions, SessionManager values and the balance, produk
 * and mutasi tables.
 */
package com.app.bmspulsa.home

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.testutil.Screens
import com.app.bmspulsa.testutil.TestBackend
import com.app.bmspulsa.testutil.TestBackend.waitFor
import com.app.bmspulsa.ui.dashboard.DashboardFragment
import com.app.bmspulsa.ui.dashboard.HomeFragment
import com.app.bmspulsa.ui.deposit.SendMoneyFragment
import com.app.bmspulsa.ui.mutasi.WalletFragment
import com.app.bmspulsa.ui.product.model.TransaksiRequest
import com.app.bmspulsa.ui.setting.SettingsFragment
import com.app.bmspulsa.ui.transaksi.ReportsFragment
import com.app.bmspulsa.util.RupiahExtKt
import com.app.bmspulsa.util.SessionManager
import com.app.bmspulsa.worker.CatalogueSync
import com.app.bmspulsa.worker.SyncBalanceWorker
import com.app.bmspulsa.worker.SyncMutasiWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen's jobs, each from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The rule provides the backend server and users. Its server() exposes the live product and
     * banner lists that the assertions compare against.
     */
    @get:Rule val backend = TestBackend()

    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db get() = AppDatabase.getDatabase(ctx)
    private lateinit var activity: MainActivity

    /** A WorkManager of this test's application (the manifest's startup provider does not run here). */
    @Before fun workManager() = WorkManagerImpl.setDelegate(WorkManagerImpl(ctx, Configuration.Builder().build()))

    private fun start() {
        activity = Screens.launch()
        // Home is the dashboard's inner tab, so start returns only once that child fragment is a
        // HomeFragment.
        waitFor { tab() is HomeFragment }
    }

    private fun nav() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    private fun screen(): Fragment = Screens.shown(activity)!!
    /**
     * Null when the shown screen is not the dashboard, or when nothing is attached to
     * frame_container yet.
     */
    private fun tab() = (screen() as? DashboardFragment)?.childFragmentManager?.findFragmentById(R.id.frame_container)
    /**
     * Searches the shown screen first and falls back to the dashboard's tab. The !! throws if the
     * id is in neither place or if no tab exists.
     */
    private fun <T : View> find(id: Int): T = screen().requireView().findViewById<T>(id) ?: tab()!!.requireView().findViewById(id)

    /**
     * A RecyclerView has child views only after a layout pass, so Screens.layout runs before any
     * child is read.
     */
    private fun rows(id: Int): RecyclerView = find<RecyclerView>(id).apply { Screens.layout(this) }

    private fun clickRow(id: Int, text: String) {
        val rv = rows(id)
        // Only rows already laid out are searched. first throws NoSuchElementException when no
        // such row's tvProductName contains the text.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.tvProductName).text.toString()).contains(text) }
        row.performClick()
    }

    /**
     * The catalogue counts as landed when the session asks for neither product check and both
     * tables hold as many rows as the server lists.
     */
    private fun catalogueLanded() = !SessionManager(ctx).shouldCheckPrabayar() && !SessionManager(ctx).shouldCheckPascabayar() && runBlocking {
        db.produkDao().getPrabayar().size == backend.server().prabayar.size &&
            db.produkDao().getPascabayar().size == backend.server().pascabayar.size
    }

    /** Home → Pulsa tile → product list with the Telkomsel row of this price clicked. */
    private fun openPulsaAndPick(phone: String, product: String) {
        // Waiting for the catalogue first means the product list reads a filled produk table.
        waitFor { catalogueLanded() }
        find<GridLayout>(R.id.gridCategory).getChildAt(0).performClick()
        waitFor { nav().currentDestination?.id == R.id.productListFragment }
        // A valid number is typed first and the list awaited. The number under test is set only
        // afterwards, just before the row is clicked.
        find<EditText>(R.id.edtPhone).setText("081234567890")
        waitFor { rows(R.id.recyclerProduct).childCount > 0 }
        find<EditText>(R.id.edtPhone).setText(phone)
        clickRow(R.id.recyclerProduct, product)
    }

    private fun confirmLatestDialog() {
        // Handles both AppCompat and framework alert dialogs. Any other dialog type falls through
        // without a click.
        when (val d: Dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test fun tabsSwapTheFragment() {
        backend.loggedInUser(50_000)
        start()
        val tabs = listOf(R.id.nav_wallet to WalletFragment::class.java, R.id.nav_send_money to SendMoneyFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java, R.id.nav_reports to ReportsFragment::class.java,
            R.id.nav_home to HomeFragment::class.java)
        // Each tab button must both swap the child fragment to its type and show as selected.
        for ((button, type) in tabs) {
            find<View>(button).performClick()
            waitFor { type.isInstance(tab()) }
            assertTrue(find<View>(button).isSelected)
        }
        // back from "Riwayat Transaksi", the header greets the user again
        waitFor { activity.findViewById<TextView>(R.id.tvTitle).text.toString() == "Budi Santoso" }
    }

    @Test fun homeShowsNameBalanceBannersAndOpensCategory() {
        val user = backend.loggedInUser(50_000)
        user.balance = 123_456 // changed at the server since login: home must fetch it
        start()
        assertEquals("Budi Santoso", find<TextView>(R.id.tvName).text.toString())
        // The expected text is RupiahExtKt's own formatting of 123456, so the check follows that
        // format rather than a literal string.
        waitFor { find<TextView>(R.id.tvBalance).text.toString() == RupiahExtKt.toRupiah(123_456L) }
        assertEquals(123_456L, SessionManager(ctx).balance())
        // Fetching on home must also write the new balance into the balance table, read here with
        // raw SQL.
        assertEquals(123_456L, db.query("SELECT balance FROM balance", null).use { it.moveToFirst(); it.getLong(0) })
        waitFor { find<RecyclerView>(R.id.rvCarousel).adapter!!.itemCount == 2 } // the stand-in's third banner has expired
        rows(R.id.rvCarousel).getChildAt(0).findViewById<View>(R.id.imgBanner).performClick()
        // The banner click must start an activity whose intent data is the first server banner's
        // link.
        assertEquals(backend.server().carousel[0].link, shadowOf(activity).nextStartedActivity.dataString)
        find<GridLayout>(R.id.gridCategory).getChildAt(0).performClick()
        waitFor { nav().currentDestination?.id == R.id.productListFragment }
        assertEquals("Pulsa", screen().requireArguments().getString("category"))
    }

    @Test fun catalogueLandsOnceAndNotAgainInsideTheInterval() {
        backend.loggedInUser(50_000)
        start()
        waitFor { catalogueLanded() }
        val server = backend.server()
        // Removing one product and bumping the version under the server's lock leaves the server
        // listing one product fewer than the database holds.
        synchronized(server) { server.prabayar.removeAt(0); server.prabayarVersion++ }
        find<View>(R.id.nav_wallet).performClick()
        waitFor { tab() is WalletFragment }
        find<View>(R.id.nav_home).performClick() // a new home asks again, inside the interval
        waitFor { tab() is HomeFragment }
        // CatalogueSync.sync is awaited directly, so the count is read after a sync has finished,
        // not while the UI's own sync may still be running.
        runBlocking { CatalogueSync.sync(ctx) }
        // Inside the interval the sync leaves the table as it was, so the database still has the
        // removed row: one more than the server.
        assertEquals(server.prabayar.size + 1, runBlocking { db.produkDao().getPrabayar().size })
        // Setting prabayar_last_check to 0 in the AUTH preferences makes the interval look
        // elapsed, so the next sync refetches and drops the removed row.
        ctx.getSharedPreferences("AUTH", 0).edit().putLong("prabayar_last_check", 0).commit() // interval over
        runBlocking { CatalogueSync.sync(ctx) }
        assertEquals(server.prabayar.size, runBlocking { db.produkDao().getPrabayar().size })
    }

    @Test fun purchaseLowersBalanceAndOpensReports() {
        val user = backend.loggedInUser(50_000)
        start()
        openPulsaAndPick("081234567890", "10.000")
        confirmLatestDialog()
        waitFor { nav().currentDestination?.id == R.id.reportsFragment }
        // The assertion expects 10,850 deducted for the picked product, so 50,000 becomes 39,150.
        assertEquals(50_000L - 10_850L, backend.balance(user))
        assertEquals("TSEL10", backend.transactions(user).single().buyerSkuCode)
    }

    @Test fun tooLittleBalanceShowsTheRefusal() {
        val user = backend.loggedInUser(1_000)
        start()
        openPulsaAndPick("081234567890", "10.000")
        confirmLatestDialog()
        // 1,000 is below the price, so the refusal toast appears, navigation stays on the product
        // list and the server balance is unchanged.
        waitFor { ShadowToast.getTextOfLatestToast() == "Saldo tidak mencukupi" }
        assertEquals(R.id.productListFragment, nav().currentDestination?.id)
        assertEquals(1_000L, backend.balance(user))
    }

    @Test fun numberNotStartingWith08IsRefusedBeforeAnyCall() {
        val user = backend.loggedInUser(50_000)
        start()
        // The 08 prefix check refuses the number before any confirm dialog opens, so no
        // transaction reaches the backend.
        openPulsaAndPick("0712345678", "10.000")
        assertEquals("Nomor harus diawali 08", ShadowToast.getTextOfLatestToast())
        // A dialog that never opened and one that is closed both pass.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
        assertTrue(backend.transactions(user).isEmpty())
    }

    @Test fun meterNumberStartingWith62IsSentAsTyped() {
        val user = backend.loggedInUser(50_000)
        start()
        waitFor { catalogueLanded() }
        // Unlike the first tile, this category accepts a number starting with 62. The final
        // assertion checks that customerNo reaches the server unchanged.
        find<GridLayout>(R.id.gridCategory).getChildAt(5).performClick() // PLN
        waitFor { rows(R.id.recyclerProduct).childCount > 0 }
        find<EditText>(R.id.edtPhone).setText("62123456789")
        clickRow(R.id.recyclerProduct, "20.000")
        confirmLatestDialog()
        waitFor { backend.transactions(user).isNotEmpty() }
        assertEquals("62123456789", backend.transactions(user).single().customerNo)
    }

    @Test fun postpaidCheckShowsTheBillAndPayingRecordsIt() {
        val user = backend.loggedInUser(500_000)
        start()
        waitFor { catalogueLanded() }
        find<GridLayout>(R.id.gridPasca).getChildAt(0).performClick()
        waitFor { nav().currentDestination?.id == R.id.productListPascaFragment }
        // Exactly one postpaid row is expected from the server's catalogue.
        waitFor { rows(R.id.recyclerProductPasca).childCount == 1 }
        clickRow(R.id.recyclerProductPasca, "PLN")
        find<EditText>(R.id.edtCustomer).setText("5123456789")
        find<View>(R.id.btnCheck).performClick()
        // The bill text is awaited until it contains its name label, after which the pay button
        // must be enabled.
        waitFor { find<TextView>(R.id.tvBill).text.contains("Nama:") }
        assertTrue(find<View>(R.id.btnPay).isEnabled)
        find<View>(R.id.btnPay).performClick()
        confirmLatestDialog()
        waitFor { nav().currentDestination?.id == R.id.reportsFragment }
        val trx = backend.transactions(user).single()
        assertEquals("pascabayar", trx.type)
        assertEquals("5123456789", trx.customerNo)
        // The balance must drop by exactly the recorded transaction price: 500,000 minus
        // trx.price.
        assertEquals(500_000L - trx.price, backend.balance(user))
    }

    @Test fun workersUpdateDatabaseAndSession() {
        val user = backend.loggedInUser(50_000)
        val token = SessionManager(ctx).token()
        // A purchase made straight through the API, outside the UI, changes the server balance and
        // mutasi, so the workers have new data to pull.
        ApiClient.create(ctx).transaksiPrabayar("Bearer $token", TransaksiRequest("TSEL5", "081234567890", "T1")).execute()
        for (worker in listOf(SyncBalanceWorker::class.java, SyncMutasiWorker::class.java)) {
            val request = OneTimeWorkRequest.from(worker)
            WorkManager.getInstance(ctx).enqueue(request)
            // Each request is awaited before the next is enqueued, so the balance sync finishes
            // before the mutasi sync. isFinished is also true for failed or cancelled work, so the
            // assertions below are what show success.
            waitFor { WorkManager.getInstance(ctx).getWorkInfoById(request.id).get()!!.state.isFinished }
        }
        val session = SessionManager(ctx)
        assertEquals(backend.balance(user), session.balance())
        assertEquals(backend.balance(user), db.query("SELECT balance FROM balance", null).use { it.moveToFirst(); it.getLong(0) })
        assertEquals(backend.mutasi(user).size, runBlocking { db.mutasiDao().getAll().size })
        // After both workers, the session must report neither sync as due.
        assertTrue(!session.shouldSyncBalance() && !session.shouldSyncMutasi())
    }
}
