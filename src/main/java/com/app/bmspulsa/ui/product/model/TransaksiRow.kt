package com.app.bmspulsa.ui.product.model

// Baris daftar transaksi: berupa judul (header) atau satu item transaksi
sealed class TransaksiRow {
    /**
     * Header carries only display text; Item wraps one TransaksiItem, so one list mixes both row
     * kinds.
     */
    data class Header(val title: String) : TransaksiRow()
    data class Item(val data: TransaksiItem) : TransaksiRow()
}
