/*
 * Holds one transaction record that Gson fills from JSON, where SerializedName maps snake_case
 * keys and other properties use keys equal to their names; every property is nullable, so an
 * absent or null key leaves null.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

/**
 * buyerLastSaldo, amount and price are Double? and userId is Int?, so callers must null-check
 * before doing arithmetic or formatting.
 */
data class TransaksiItem(

    @SerializedName("trx_id")
    val trxId: String?,

    val message: String?,
    val rc: String?,

    val respons: String?,

    @SerializedName("buyer_last_saldo")
    val buyerLastSaldo: Double?,

    val tele: String?,
    val wa: String?,

    @SerializedName("jenis_transaksi")
    val jenisTransaksi: String?,

    val produk: String?,

    @SerializedName("tanggal_beli")
    val tanggalBeli: String?,

    val amount: Double?,
    val status: String?,

    @SerializedName("user_id")
    val userId: Int?,

    @SerializedName("ref_id")
    val refId: String?,

    @SerializedName("buyer_sku_code")
    val buyerSkuCode: String?,

    @SerializedName("customer_no")
    val customerNo: String?,

    val price: Double?,
    val sn: String?,

    @SerializedName("created_at")
    val createdAt: String?
)
