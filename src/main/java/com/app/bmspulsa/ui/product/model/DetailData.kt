/*
 * Carries detail fields parsed by Gson. SerializedName maps snake_case keys such as nilai_tagihan
 * onto the properties. Every field is a nullable String that stays null when its key is absent.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

data class DetailData(
    val periode: String?,
    @SerializedName("nilai_tagihan")
    val nilaiTagihan: String?,
    val admin: String?,
    val denda: String?,
    @SerializedName("meter_awal")
    val meterAwal: String?,
    @SerializedName("no_ref")
    val noRef: String?,
    @SerializedName("biaya_lain")
    val biayaLain: String?,
    @SerializedName("meter_akhir")
    val meterAkhir: String?,
    val usage: String?
)
