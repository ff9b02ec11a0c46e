/*
 * Referral check reply; Gson reads upline_name into uplineName, which stays null when that key is
 * missing.
 */
package com.app.bmspulsa.model

import com.google.gson.annotations.SerializedName

data class CheckReferralResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("upline_name")
    val uplineName: String? = null
)
