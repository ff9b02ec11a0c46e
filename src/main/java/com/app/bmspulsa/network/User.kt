/*
 * User record decoded by Gson, which maps the key created_at to createdAt and matches the other
 * fields by name.
 */
package com.app.bmspulsa.network

import com.google.gson.annotations.SerializedName

data class User(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String,
    val address: String,
    @SerializedName("created_at")
    val createdAt: String,
    val balance: Float,
    val picture: String
)
