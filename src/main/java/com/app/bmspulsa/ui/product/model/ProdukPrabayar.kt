/*
 * Holds one product record that Gson fills from JSON through the same snake_case key mapping.
 * Stock, cut-off times and timestamps stay as raw strings, with no parsing done here.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike every other property except id, price is a non-null Long. Gson sets fields by reflection,
 * so a missing price key leaves 0 rather than failing.
 */
data class ProdukPrabayar(
    val id: Int,
    @SerializedName("product_name")
    val productName: String?,
    val category: String?,
    val brand: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("seller_name")
    val sellerName: String?,
    val price: Long,
    @SerializedName("buyer_sku_code")
    val buyerSkuCode: String?,

    @SerializedName("buyer_product_status")
    val buyerProductStatus: String?,

    @SerializedName("seller_product_status")
    val sellerProductStatus: String?,
    val stock: String?,
    @SerializedName("unlimited_stock")
    val unlimitedStock: String?,
    val multi: String?,
    @SerializedName("start_cut_off")
    val startCutOff: String?,
    @SerializedName("end_cut_off")
    val endCutOff: String?,
    val desc: String?,
    val status: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
