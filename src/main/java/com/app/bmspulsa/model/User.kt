/*
 * User record; fcm_token maps to fcmToken, and phone, address and fcmToken may be null.
 */
package com.app.bmspulsa.model

import com.google.gson.annotations.SerializedName

data class User(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String?,
    val address: String?,
    @SerializedName("fcm_token") val fcmToken: String?
)
