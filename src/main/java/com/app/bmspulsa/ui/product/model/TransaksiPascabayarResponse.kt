/*
 * Gson shapes of the postpaid check and payment replies. status and message decide success, and
 * TagihanData carries the bill. Amounts are nullable Longs; the payment screen shows selling_price
 * when present, else price.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

data class TransaksiPascabayarResponse(
    val status: Boolean,
    val message: String,
    val data: TagihanData?
)

data class TagihanData(
    @SerializedName("ref_id") val refId: String?,
    @SerializedName("customer_no") val customerNo: String?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("buyer_sku_code") val buyerSkuCode: String?,
    val admin: Long?,
    val price: Long?,
    @SerializedName("selling_price") val sellingPrice: Long?,
    val status: String?,
    val sn: String?,
    val desc: DescData?
)
