/*
 * Holds TransaksiItem lists split into five time buckets. Each bucket defaults to empty, so a
 * grouping can fill only some of them.
 */
package com.app.bmspulsa.ui.product.model

data class GroupedTransaksi(
    val today: List<TransaksiItem> = emptyList(),
    val yesterday: List<TransaksiItem> = emptyList(),
    val week: List<TransaksiItem> = emptyList(),
    val month: List<TransaksiItem> = emptyList(),
    val last3Month: List<TransaksiItem> = emptyList()
)
