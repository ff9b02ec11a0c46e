/*
 * Checks the price screen hosted in MainActivity's nav host. Its two tabbed pages, prepaid and
 * postpaid, must list the catalogue stored in Room, and the export button must write a PDF report
 * to a document the user picks. storeCatalogue copies the fake server's product lists into the
 * DAO, and openPrice navigates to the screen. pageNames reads the names once a page's child
 * fragment has laid out its rows. PdfDocument is replaced by ShadowPdfDocument, whose output is a
 * PDF header plus each drawn string in parentheses, so the test can search it as text.
 */
package com.app.bmspulsa.price

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.entity.ProdukPascabayarEntity
import app.entity.ProdukPrabayarEntity
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.testutil.*
import com.app.bmspulsa.ui.price.PascabayarPriceFragment
import com.app.bmspulsa.ui.price.PrabayarPriceFragment
import com.app.bmspulsa.ui.price.PriceFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/** The two price pages and the PDF export, in MainActivity's nav host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class PriceTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun openDb() = freshDatabase()

    /**
     * Maps each server product into its Room entity, field by field and in constructor order. The
     * prepaid entity takes the type, stock and cut-off fields, while the postpaid one takes admin
     * and commission instead.
     */
    private fun storeCatalogue(main: MainActivity) = runBlocking {
        val dao = AppDatabase.getDatabase(main).produkDao()
        dao.insertPrabayar(backend.server().prabayar.map {
            ProdukPrabayarEntity(it.id, it.buyerSkuCode, it.productName, it.category, it.brand, it.type, it.sellerName, it.price,
                it.buyerProductStatus, it.sellerProductStatus, it.unlimitedStock, it.stock, it.multi, it.startCutOff, it.endCutOff,
                it.desc, it.status, it.createdAt, it.updatedAt)
        })
        dao.insertPascabayar(backend.server().pascabayar.map {
            ProdukPascabayarEntity(it.id, it.buyerSkuCode, it.productName, it.category, it.brand, it.sellerName, it.admin,
                it.commission, it.buyerProductStatus, it.sellerProductStatus, it.desc, it.status, it.createdAt, it.updatedAt)
        })
    }

    /**
     * Navigates with no arguments and casts the result; any fragment other than PriceFragment
     * throws ClassCastException here.
     */
    private fun openPrice(main: MainActivity) = Screens.open(main, R.id.priceFragment, null) as PriceFragment

    private fun main(): MainActivity {
        backend.loggedInUser(0)
        return Screens.launch()
    }

    /** The names a price page shows, once its fragment exists and has laid out its rows. */
    private fun pageNames(price: PriceFragment, page: Class<*>): List<String> {
        // Runs queued main-thread work for 50 ms of looper time, so loading and layout can
        // progress between polls.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // A page that does not exist yet yields an empty list, which the surrounding await keeps
        // polling past.
        val fragment = price.childFragmentManager.fragments.firstOrNull { page.isInstance(it) } ?: return emptyList()
        return Screens.texts(fragment.requireView().findViewById<RecyclerView>(R.id.rvPrice), R.id.tvNama)
    }

    @Test
    fun bothPagesListTheStoredCatalogue() {
        val main = main()
        storeCatalogue(main)
        val price = openPrice(main)
        val prabayar = backend.server().prabayar.map { it.productName }
        val pascabayar = backend.server().pascabayar.map { it.productName }
        // Compared as sets, so neither row order nor repeated names affect the result.
        await(prabayar.toSet()) { pageNames(price, PrabayarPriceFragment::class.java).toSet() }

        // Tab index 1 is the postpaid page, and selecting it must also relabel the export button.
        price.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        await(pascabayar.toSet()) { pageNames(price, PascabayarPriceFragment::class.java).toSet() }
        assertEquals("Ekspor Pascabayar", price.requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabExport).text.toString())
    }

    @Test
    fun exportWritesThePdfToThePickedDocument() {
        val main = main()
        storeCatalogue(main)
        val price = openPrice(main)
        price.requireView().findViewById<View>(R.id.fabExport).performClick()
        // The export starts the document picker asynchronously, so the test waits for it.
        TestBackend.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertEquals("application/pdf", picker.type)
        // The suggested name has the prepaid prefix because no tab was switched in this test.
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("Harga_Prabayar_"))

        // The document the user picks, as a document provider would hand it out.
        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AHarga.pdf")
        val written = ByteArrayOutputStream()
        // Sends writes for this Uri into the buffer, so the exported bytes can be read back.
        shadowOf(main.contentResolver).registerOutputStream(document, written)
        // Returns the picked document to the activity as a successful picker result.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
        // The success toast marks that writing has finished.
        await("PDF berhasil dibuat dengan tabel rapi & wrap aktif \u2705") { ShadowToast.getTextOfLatestToast() }
        // ISO-8859-1 maps each byte to one char, the same charset ShadowPdfDocument writes with.
        val pdf = written.toString(Charsets.ISO_8859_1.name())
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("LAPORAN HARGA PRODUK PRABAYAR"))
        // Each product name must appear as its own drawn string inside the parentheses the shadow
        // adds; the name doubles as the failure message.
        backend.server().prabayar.forEach { assertTrue(it.productName, pdf.contains("(${it.productName})")) }
    }

    @Test
    fun exportWithAnEmptyCatalogueSaysSo() {
        // No catalogue is stored in this test, and the server's prepaid list is cleared before
        // launch as well.
        backend.server().prabayar.clear()
        val price = openPrice(main())
        price.requireView().findViewById<View>(R.id.fabExport).performClick()
        await("Data Prabayar kosong") { ShadowToast.getTextOfLatestToast() }
        // With nothing to export, no document picker may be started.
        assertNull(shadowOf(price.requireActivity()).peekNextStartedActivityForResult())
    }
}
