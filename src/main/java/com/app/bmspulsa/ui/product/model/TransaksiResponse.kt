/*
 * Reply shape pairing a success flag and a nullable message with optional GroupedTransaksi data.
 */
package com.app.bmspulsa.ui.product.model

data class TransaksiResponse(
    val status: Boolean,
    val message: String?,
    val data: GroupedTransaksi?
)
