/*
 * Holds one product record that Gson parses from JSON. Each @SerializedName maps a snake_case key
 * to a camelCase property, and each unannotated property reads the key with its own name.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except id is nullable, so any key that is absent from the JSON leaves its
 * property null.
 */
data class ProdukPascabayar(
    val id: Int,
    @SerializedName("buyer_sku_code")
    val buyerSkuCode: String?,
    @SerializedName("product_name")
    val productName: String?,
    val category: String?,
    val brand: String?,
    @SerializedName("seller_name")
    val sellerName: String?,
    val admin: Long?,
    val commission: Long?,
    @SerializedName("buyer_product_status")
    val buyerProductStatus: String?,
    @SerializedName("seller_product_status")
    val sellerProductStatus: String?,
    val desc: String?,
    val status: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
