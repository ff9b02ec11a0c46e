/*
 * Shows product prices in two swipeable tabs, prepaid and postpaid, and exports the active tab's
 * products to a paginated A4 PDF table. The tab listener keeps isPrabayarSelected in step with the
 * pager, and the export button reads it to choose which DAO query runs. A non-empty result is
 * parked in pendingData while the system document picker asks where to save. The launcher callback
 * then hands that data to generatePricePdf and clears it. Drawing and writing the PDF run on the
 * IO dispatcher, and the success message is posted back on the main thread.
 */
package com.app.bmspulsa.ui.price

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.app.bmspulsa.R
import com.app.bmspulsa.base.BaseFragment
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.databinding.FragmentPriceBinding
import app.entity.ProdukPascabayarEntity
import app.entity.ProdukPrabayarEntity
import com.app.bmspulsa.ui.price.adapter.PricePagerAdapter
import com.app.bmspulsa.util.UiHelper
import com.app.bmspulsa.util.toRupiah
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PriceFragment : BaseFragment("Harga Produk", 2) {

    private lateinit var binding: FragmentPriceBinding
    /**
     * Holds the rows between the export click and the picker result. A cancelled picker (null uri)
     * leaves it untouched until the next export overwrites it.
     */
    private var pendingData: List<Any> = emptyList()

    // Launcher untuk memilih lokasi file PDF
    private val createPdfLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
            if (uri != null && pendingData.isNotEmpty()) {
                // Only runs when a location was chosen and rows are waiting, so the PDF is never
                // built for an empty list from here.
                generatePricePdf(uri, pendingData)
                pendingData = emptyList()
            }
        }

    // State Boolean untuk melacak Tab mana yang sedang aktif (True = Prabayar, False = Pascabayar)
    private var isPrabayarSelected = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Adapter ViewPager
        val adapter = PricePagerAdapter(this)
        // The adapter's page order has to match configureTab and onTabSelected, where position 0
        // is prepaid and any other position is postpaid.
        binding.viewPager.adapter = adapter

        // 2. tabLayout
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // 3. Animasi FAB ViewPager2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Dims and shrinks the export button while a swipe is in progress. onPageSelected
                // and the idle scroll state restore it.
                binding.fabExport.alpha = 0.4f
                binding.fabExport.shrink()
            }

            override fun onPageSelected(position: Int) {
                binding.fabExport.extend()
                binding.fabExport.alpha = 1.0f
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    binding.fabExport.extend()
                    binding.fabExport.alpha = 1.0f
                }
            }
        })

        // 4. Listener Tab
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.view.setBackgroundResource(R.drawable.bg_tab_selected)
                // Tab 0 means prepaid. onExportClick reads this flag, so the flag must stay in
                // step with the pager.
                isPrabayarSelected = tab.position == 0
                val text = if (isPrabayarSelected) "Ekspor Prabayar" else "Ekspor Pascabayar"
                binding.fabExport.text = text

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.background = null
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 5. Styling tab aktif saat pertama load
        binding.tabLayout.getTabAt(0)?.view?.setBackgroundResource(R.drawable.bg_tab_selected)
        binding.fabExport.setOnClickListener { onExportClick(it) }



    }
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "PRABAYAR" else "PASCABAYAR"
    }
    private fun onExportClick(view: View) {
        // The empty check and the launch happen inside the callback, after the query returns. The
        // file name gets a millisecond timestamp so repeated exports suggest distinct names.
        if (isPrabayarSelected) {
            loadPrabayarDataAsync { data ->
                if (data.isEmpty()) UiHelper.showMessage(this, "Data Prabayar kosong", isError = true)
                else {
                    pendingData = data
                    createPdfLauncher.launch("Harga_Prabayar_${System.currentTimeMillis()}.pdf")
                }
            }
        } else {
            loadPascabayarDataAsync{ data ->
                if (data.isEmpty()) UiHelper.showMessage(this, "Data Pascabayar kosong", isError = true)
                else {
                    pendingData = data
                    createPdfLauncher.launch("Harga_Pascabayar_${System.currentTimeMillis()}.pdf")
                }
            }
        }
    }
    private fun loadPrabayarDataAsync(onResult: (List<ProdukPrabayarEntity>) -> Unit) {
        // The query and the callback run in a coroutine tied to the fragment lifecycle, so they
        // stop if the fragment is destroyed before they finish.
        lifecycleScope.launch {
            val db = AppDatabase.getDatabase(requireContext())
            onResult(db.produkDao().getPrabayar())
        }
    }

    private fun loadPascabayarDataAsync(onResult: (List<ProdukPascabayarEntity>) -> Unit) {
        lifecycleScope.launch {
            val db = AppDatabase.getDatabase(requireContext())
            onResult(db.produkDao().getPascabayar())
        }
    }
    private fun generatePricePdf(uri: Uri, data: List<Any>) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Repeats the caller's check because data.first() below would throw on an empty list.
            if (data.isEmpty()) return@launch

            val printAttributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()

            val pdfDocument = PrintedPdfDocument(requireContext(), printAttributes)

            // A4 in PDF points. The table width is 595 − 2·20 = 555, split into columns of 44.4,
            // 277.5, 122.1 and 111 points.
            val pageWidth = 595
            val pageHeight = 842
            val margin = 20f
            val tableWidth = pageWidth - 2 * margin
            val rowPadding = 8f
            val lineHeight = 16f

            val paintText = Paint().apply { textSize = 11f; isAntiAlias = true }
            val paintTitle = Paint().apply { textSize = 14f; isFakeBoldText = true; isAntiAlias = true }
            val strokePaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 1f }

            // The first element decides the layout for the whole list. Any element that is not
            // prepaid is cast to postpaid further down.
            val isPrabayar = data.first() is ProdukPrabayarEntity
            val columnWidths: List<Float>
            val headers: List<String>

            if (isPrabayar) {
                headers = listOf("No", "Nama Produk", "Harga", "Kategori")
                columnWidths = listOf(tableWidth * 0.08f, tableWidth * 0.50f, tableWidth * 0.22f, tableWidth * 0.20f)
            } else {
                headers = listOf("No", "Nama Produk", "Admin", "Status")
                columnWidths = listOf(tableWidth * 0.08f, tableWidth * 0.50f, tableWidth * 0.22f, tableWidth * 0.20f)
            }

            var pageNumber = 1
            var yOffset = 60f
            var currentPage = pdfDocument.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
            var canvas = currentPage.canvas

            // Local function that reads the current pageNumber when it is called, so each new page
            // shows its own number.
            fun drawTitle(canvas: Canvas) {
                val title = if(isPrabayar) "LAPORAN HARGA PRODUK PRABAYAR" else "LAPORAN HARGA PRODUK PASCABAYAR"
                canvas.drawText(title, margin, 30f, paintTitle)
                canvas.drawText("Halaman $pageNumber", pageWidth - 120f, 30f, paintText)
            }

            // Draws one boxed cell per header, each 16 + 8 = 24 points tall. Returns the y where
            // the first data row starts: 60 + 24 = 84 on every page.
            fun drawHeaderRow(canvas: Canvas, y: Float): Float {
                var xCursor = margin
                val rowHeight = lineHeight + rowPadding
                headers.forEachIndexed { i, header ->
                    val right = xCursor + columnWidths[i]
                    val bottom = y + rowHeight
                    canvas.drawRect(xCursor, y, right, bottom, strokePaint)
                    canvas.drawText(header, xCursor + 4f, y + lineHeight, paintText)
                    xCursor += columnWidths[i]
                }
                return y + rowHeight
            }

            drawTitle(canvas)
            yOffset = drawHeaderRow(canvas, yOffset)

            data.forEachIndexed { index, item ->
                val rowValues = when (item) {
                    is ProdukPrabayarEntity -> listOf(
                        (index + 1).toString(),
                        item.productName ?: "-",
                        item.price?.toRupiah() ?: "-",
                        item.category ?: "-"
                    )
                    else -> {
                        item as ProdukPascabayarEntity
                        listOf(
                            (index + 1).toString(),
                            item.productName ?: "-",
                            item.admin?.toRupiah() ?: "-",
                            item.status ?: "-"
                        )
                    }
                }

                // Each cell becomes a list of lines. An empty cell yields no lines, and a single
                // word wider than the column stays whole on one line.
                val wrappedColumns = rowValues.mapIndexed { i, text ->
                    wrapText(paintText, text, columnWidths[i])
                }

                // The tallest cell sets the row height. The "No" column always has text, so there
                // is at least one line. Example: 2 lines give 8 + 2·16 = 40 points.
                val linesCount = wrappedColumns.maxOf { it.size }
                val rowHeight = rowPadding + linesCount * lineHeight

                // Keeps a 40-point bottom margin, so a row must end by y = 802. A row that does
                // not fit closes the current page and starts a new one, with its own title and
                // header, at y = 84.
                if (yOffset + rowHeight > pageHeight - 40f) {
                    pdfDocument.finishPage(currentPage)
                    pageNumber++
                    currentPage = pdfDocument.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
                    canvas = currentPage.canvas
                    yOffset = 60f
                    drawTitle(canvas)
                    yOffset = drawHeaderRow(canvas, yOffset)
                }

                var xCursor = margin
                wrappedColumns.forEachIndexed { i, lines ->
                    val right = xCursor + columnWidths[i]
                    canvas.drawRect(xCursor, yOffset, right, yOffset + rowHeight, strokePaint)

                    // The first baseline sits 14 points below the row top. Each following line
                    // moves down by lineHeight.
                    var yText = yOffset + lineHeight - 2f
                    lines.forEach { line ->
                        canvas.drawText(line, xCursor + 4f, yText, paintText)
                        yText += lineHeight
                    }
                    xCursor += columnWidths[i]
                }
                // Every cell in the row gets the same rectangle height, even cells with fewer
                // lines, so the grid stays aligned.
                yOffset += rowHeight
            }

            // The last page is still open after the loop and has to be finished before writeTo.
            pdfDocument.finishPage(currentPage)
            // A null stream means nothing is written. use closes the stream after writing.
            requireContext().contentResolver.openOutputStream(uri)?.use { pdfDocument.writeTo(it) }
            pdfDocument.close()

            // The message is a UI call, so it switches back to the main dispatcher.
            withContext(Dispatchers.Main) {
                UiHelper.showMessage(this@PriceFragment, "PDF berhasil dibuat dengan tabel rapi & wrap aktif \u2705", isError = false)
            }
        }
    }

    /**
     * Greedy wrap on single spaces: words are added to the current line until the measured width
     * would pass maxWidth − 6, which leaves room for the 4-point left inset. Only a non-empty line
     * is ever pushed, so an empty input returns an empty list.
     */
    private fun wrapText(paint: Paint, text: String, maxWidth: Float): List<String> {
        val words = text.split(" ")
        val lines = mutableListOf<String>()
        var currentLine = ""
        for (word in words) {
            val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
            if (currentLine.isNotEmpty() && paint.measureText(testLine) > maxWidth - 6f) {
                lines.add(currentLine)
                currentLine = word
            } else {
                currentLine = testLine
            }
        }
        if (currentLine.isNotEmpty()) lines.add(currentLine)
        return lines
    }
}
