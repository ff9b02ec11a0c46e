/*
 * Shows a list of purchase transactions split by section headers, where each item row offers
 * copying its SN/token, printing a receipt and a download action. Callers replace the whole list
 * through submitList. getItemViewType maps each row to 0 for a header or 1 for an item,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back on
 * the same mapping. Printing goes through a confirmation dialog and then either to the caller's
 * onPrintClick or to the built-in path, which prints to the first paired Bluetooth printer and
 * reports progress and errors through onMessage.
 */
package com.app.bmspulsa.ui.transaksi.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.bmspulsa.R
import com.app.bmspulsa.ui.product.model.TransaksiItem
import com.app.bmspulsa.ui.product.model.TransaksiRow
import com.app.bmspulsa.util.formatTransaksiDate
import com.app.bmspulsa.util.toRupiah
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import com.app.bmspulsa.databinding.HeaderBinding
import com.app.bmspulsa.databinding.ItemBinding

/**
 * All callbacks are optional. A non-null onPrintClick replaces the built-in printing entirely, and
 * onMessage gets a text plus a flag that printStruk sets to true only for the printer-not-found
 * and failure messages.
 */
class TransaksiAdapter(
    private val onPrintClick: ((TransaksiItem) -> Unit)? = null,
    private val onMessage: ((String, Boolean) -> Unit)? = null,
    private val onDownloadClick: ((TransaksiItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, but editing it directly does not notify the RecyclerView, so
     * the screen can go stale; submitList keeps the data and the views in step.
     */
    val items = mutableListOf<TransaksiRow>()

    /**
     * The numbers 0 and 1 must match the viewType check in onCreateViewHolder and the casts in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TransaksiRow.Header -> 0
            is TransaksiRow.Item -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 gets the item layout.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transaksi_header, parent, false)
            HeaderVH(HeaderBinding.bind(view))
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transaksi, parent, false)
            ItemVH(ItemBinding.bind(view), onPrintClick, onMessage, onDownloadClick)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The casts are safe only while getItemViewType gives each row type its own holder type, so a
     * header row always arrives with a HeaderVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is TransaksiRow.Header -> (holder as HeaderVH).bind(item.title)
            is TransaksiRow.Item -> (holder as ItemVH).bind(item.data)
        }
    }

    /**
     * The rows are copied into the adapter's own list, so later changes to the passed list have no
     * effect. notifyDataSetChanged then rebinds every visible row without change animations.
     */
    fun submitList(list: List<TransaksiRow>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ItemVH(
        private val binding: ItemBinding,
        private val onPrintClick: ((TransaksiItem) -> Unit)? = null,
        private val onMessage: ((String, Boolean) -> Unit)? = null,
        private val onDownloadClick: ((TransaksiItem) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every listener is set again on each bind, so a recycled view always acts on the item it
         * currently shows.
         */
        fun bind(item: TransaksiItem) {
            binding.textUser.text = item.produk ?: "-"

            // A row with ref "R1" and status "Sukses" shows "R1 - <formatted date> - Sukses", and
            // any null part becomes "-".
            binding.textDate.text = buildString {
                append(item.refId ?: "-")
                append(" - ")
                append(item.createdAt?.formatTransaksiDate() ?: "-")
                append(" - ")
                append(item.status ?: "-")
            }

            // A null amount is shown as a zero price rather than hidden.
            binding.textPrice.text = (item.amount ?: 0.0).toRupiah()
            binding.textSN.text = item.sn ?: ""

            binding.textCopy.setOnClickListener {
                // A null or empty SN makes the tap do nothing, with no message.
                val sn = item.sn ?: return@setOnClickListener
                if (sn.isNotEmpty()) {
                    val clipboard =
                        it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("SN/Token", sn)
                    clipboard.setPrimaryClip(clip)

                    val snackbar = Snackbar.make(
                        binding.root,
                        "SN/Token berhasil dicopy!",
                        Snackbar.LENGTH_SHORT
                    )
                    // The snackbar is tinted with the theme's primary colour, and the text is
                    // turned white just below so that it stays readable.
                    snackbar.view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.md_theme_light_primary)
                    )

                    // The message view is reached as the first child of the snackbar's view, so
                    // this line depends on the Material snackbar layout.
                    val textView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView()
                    textView.setTextColor(Color.WHITE)

                    snackbar.show()
                }
            }

            // Printing is only offered for successful transactions
            val showPrintDialog = {
                val builder = if (!isPrintable(item.status)) {
                    // A transaction whose status is not printable gets only an information dialog,
                    // with no print action.
                    MaterialAlertDialogBuilder(binding.root.context)
                        .setTitle("Cetak Tidak Tersedia")
                        .setMessage("Cetak transaksi tidak tersedia untuk transaksi ini.")
                        .setPositiveButton("OK", null)
                } else {
                    // OK calls onPrintClick when one was supplied. Its invoke then returns a
                    // non-null Unit, so printStruk runs only when the callback is null.
                    MaterialAlertDialogBuilder(binding.root.context)
                        .setTitle("Print Struk")
                        .setMessage("Apakah Anda ingin mencetak struk transaksi ini?")
                        .setNegativeButton("Batal", null)
                        .setPositiveButton("OK") { _, _ ->
                            onPrintClick?.invoke(item) ?: printStruk(item)
                        }
                }
                builder.show()
                Unit
            }
            // The text and the icon open the same dialog.
            binding.textPrint.setOnClickListener { showPrintDialog() }
            binding.iconPrint.setOnClickListener { showPrintDialog() }

            // Download is only forwarded to the caller, and without a callback the tap does
            // nothing.
            binding.iconDownload.setOnClickListener {
                onDownloadClick?.invoke(item)
            }
            binding.textDownload.setOnClickListener {
                onDownloadClick?.invoke(item)
            }
        }

        /**
         * The match is case-insensitive and ignores surrounding spaces, so " Sukses " returns
         * true, while "Pending" or a null status returns false.
         */
        private fun isPrintable(status: String?): Boolean {
            return when (status?.lowercase()?.trim()) {
                "success", "sukses", "transaksi berhasil", "berhasil" -> true
                else -> false
            }
        }

        /**
         * Any exception thrown while connecting, formatting or printing is caught and reported
         * through onMessage with its message.
         */
        private fun printStruk(item: TransaksiItem) {
            try {
                onMessage?.invoke("Sedang mencetak transaksi...", false)

                // Only the first paired Bluetooth printer is used. When none is paired, an error
                // message is sent and nothing is printed.
                val connection = BluetoothPrintersConnections.selectFirstPaired()
                if (connection == null) {
                    onMessage?.invoke("Printer Bluetooth tidak ditemukan", true)
                    return
                }

                // The arguments are printer DPI, paper width in millimetres and characters per
                // line. The 32 matches the separator lines and the width used by
                // formatLabelMultiline.
                val printer = EscPosPrinter(connection, 203, 48f, 32)

                val formattedDate = item.createdAt?.formatTransaksiDate()
                val sanitizedQr = sanitizeQrData(item.sn)

                // The receipt is written in the printer library's markup ([C]/[L] alignment, <b>,
                // <qrcode>). Only the product name is wrapped; the other labels stay on one line
                // each.
                val struk = buildString {
                    append(RECEIPT_HEADER).append("\n")
                    append(formatLabelMultiline("Produk", item.produk)).append("\n")
                    append(formatLabel("Harga", item.amount?.toRupiah())).append("\n")
                    append(formatLabel("Tanggal", formattedDate)).append("\n")
                    append(formatLabel("Ref", item.refId)).append("\n")
                    append(formatLabel("Cust", item.customerNo)).append("\n")
                    append(formatLabel("Status", item.status))
                    append("\n--------------------------------\n")
                    // The SN is printed as stored, in bold, while the QR code below gets the
                    // version with whitespace removed.
                    append("[L]SN / TOKEN:\n[L]<b>${item.sn ?: "-"}</b>")
                    append("\n--------------------------------\n")
                    // The QR block is left out when the SN is null, empty or all whitespace.
                    if (sanitizedQr != null) {
                        append("[C]<font size='small'>Scan untuk verifikasi</font>\n")
                        append("[C]<qrcode size='18'>$sanitizedQr</qrcode>\n")
                    }
                    // The three trailing newlines feed paper so the footer clears the tear bar.
                    append(RECEIPT_FOOTER).append("\n\n\n")
                }
                printer.printFormattedText(struk)
                // Success is shown as a snackbar directly instead of going through onMessage.
                Snackbar.make(
                    binding.root,
                    "Struk berhasil dicetak",
                    Snackbar.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
                onMessage?.invoke("Gagal mencetak: ${e.message}", true)
            }
        }

        /** Pastikan data QR tidak ada spasi/newline berlebih */
        private fun sanitizeQrData(sn: String?): String? {
            // Every run of whitespace is removed, so " 1234 5678\n" becomes "12345678", and a
            // blank SN becomes null.
            return sn?.trim()
                ?.replace("\\s+".toRegex(), "") // hapus spasi & newline
                ?.takeIf { it.isNotEmpty() }
        }

        /**
         * The label is cut or padded to 8 characters, so "Harga" becomes "Harga   : ". A null
         * value prints "-", and any other value prints through its toString.
         */
        private fun formatLabel(label: String, value: Any?): String {
            return "${label.take(8).padEnd(8)}: ${value ?: "-"}"
        }

        // Wraps the value into 32-character lines, indenting continuation lines under the label
        private fun formatLabelMultiline(
            label: String,
            value: String?
        ): String {
            val labelFixed = label.take(8).padEnd(8) + ": "
            val indent = " ".repeat(labelFixed.length)
            val textValue = value ?: "-"

            // Label width is 8 plus ": ", so each line takes 10 columns and the value gets 22; a
            // 50-character product name becomes chunks of 22, 22 and 6, the last two indented by
            // 10 spaces. A value that is an empty string yields no chunks and prints as an empty
            // value.
            val availableWidth = 32 - labelFixed.length
            val chunks = textValue.chunked(availableWidth)

            // trimEnd drops the last newline, and with it any trailing spaces of the value, so the
            // caller can append its own line break.
            return buildString {
                append(labelFixed)
                // firstOrNull covers the empty-string case, where chunked returns no chunks.
                append(chunks.firstOrNull().orEmpty())
                append('\n')
                for (line in chunks.drop(1)) {
                    append(indent)
                    append(line)
                    append('\n')
                }
            }.trimEnd()
        }

        companion object {
            // Receipt header and footer in the printer's markup, 32 columns wide
            private const val RECEIPT_HEADER = "[C]<b>STRUK PEMBELIAN</b>\n--------------------------------"
            private const val RECEIPT_FOOTER = "[C]Terima kasih atas pembelian Anda"
        }
    }

    /**
     * Holds a section header row and only sets its title text.
     */
    class HeaderVH(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.textHeader.text = title
        }
    }
}
