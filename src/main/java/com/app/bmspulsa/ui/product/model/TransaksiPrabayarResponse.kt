/*
 * Gson reply shape holding a success flag, a message and an optional TransaksiItem.
 */
package com.app.bmspulsa.ui.product.model

data class TransaksiPrabayarResponse(
    val status: Boolean,
    val message: String,
    val data: TransaksiItem?
)
