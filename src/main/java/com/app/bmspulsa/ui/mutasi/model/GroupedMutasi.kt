/*
 * Holds MutasiItem lists in five period buckets, each filled by Gson from the JSON key named in
 * its annotation.
 */
package com.app.bmspulsa.ui.mutasi.model

import com.google.gson.annotations.SerializedName

data class GroupedMutasi(
    @SerializedName("today") val today: List<MutasiItem>,
    @SerializedName("yesterday") val yesterday: List<MutasiItem>,
    @SerializedName("week") val week: List<MutasiItem>,
    @SerializedName("month") val month: List<MutasiItem>,
    @SerializedName("last3Month") val last3Month: List<MutasiItem>
)
