/*
 * Describes a deposit request body; Gson writes each field under the snake_case JSON key named in
 * its annotation.
 */
package com.app.bmspulsa.ui.deposit.model

import com.google.gson.annotations.SerializedName

/**
 * Only jumlah and metode are non-null; the other four fields may be null.
 */
data class DepositRequest(

    @SerializedName("jumlah")
    val jumlah: Int,

    @SerializedName("metode")
    val metode: String,

    @SerializedName("bank_tujuan")   // nullable
    val bankTujuan: String?,

    @SerializedName("nomor_rekening_tujuan")
    val nomorRekeningTujuan: String?,

    @SerializedName("note")          // nullable
    val note: String?,

    @SerializedName("trx_id")        // nullable
    val trxId: String?
)
