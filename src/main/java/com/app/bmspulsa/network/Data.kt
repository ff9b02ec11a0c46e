/*
 * Token and user record carried in LoginResponse's data field.
 */
package com.app.bmspulsa.network

data class Data(
    val token: String,
    val user: User
)
