/*
 * Gson-parsed user profile; phone and address may be null, and created_at maps to createdAt.
 */
package com.app.bmspulsa.network

import com.google.gson.annotations.SerializedName

data class UserProfileData(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String?,
    val address: String?,
    @SerializedName("created_at") val createdAt: String
)
