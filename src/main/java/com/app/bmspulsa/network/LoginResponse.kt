/*
 * Login reply whose data, when present, holds the token and user.
 */
package com.app.bmspulsa.network

data class LoginResponse(
    val success: Boolean,
    val code: String,
    val message: String,
    val data: Data? // Bisa null
)
