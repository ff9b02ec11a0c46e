/*
 * Holds one Mutasi entry; every field is nullable, so absent JSON keys simply stay null.
 */
package com.app.bmspulsa.ui.mutasi.model

import com.google.gson.annotations.SerializedName

data class MutasiItem(
    val note: String?,
    val debet: Double?,
    val credit: Double?,
    @SerializedName("transaction_type") val transactionType: String?,
    val date: String?,
    val sender : String?,
    val receiver : String?
)
