/*
 * Gson body shared by the bill check and the payment call, sent with snake_case keys.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

data class TransaksiPascaRequest(
    @SerializedName("buyer_sku_code") val buyerSkuCode: String,
    @SerializedName("customer_no") val customerNo: String,
    @SerializedName("ref_id") val refId: String
)
