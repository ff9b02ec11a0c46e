/*
 * Registration reply; data may be null, so check it before reading it.
 */
package com.app.bmspulsa.model

data class RegisterResponse(
    val status: Boolean,
    val message: String,
    val data: RegisterData?
)
