/*
 * Registration request body; Gson writes passwordConfirmation, fcmToken and referralCode under
 * snake_case keys, while the other fields keep their own names.
 */
package com.app.bmspulsa.model

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String,

    @SerializedName("password_confirmation")
    val passwordConfirmation: String,

    val phone: String?,
    val address: String?,

    @SerializedName("fcm_token")
    val fcmToken: String?,

    @SerializedName("referral_code")
    val referralCode: String? = null
)
