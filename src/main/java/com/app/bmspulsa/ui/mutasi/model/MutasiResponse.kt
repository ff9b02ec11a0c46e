/*
 * Holds a balance plus debet and credit groups, either of which may be null.
 */
package com.app.bmspulsa.ui.mutasi.model

import com.google.gson.annotations.SerializedName

data class MutasiResponse(
    @SerializedName("balance") val balance: Double,
    @SerializedName("debet") val debet : GroupedMutasi?,
    @SerializedName("credit") val credit : GroupedMutasi?,

)
