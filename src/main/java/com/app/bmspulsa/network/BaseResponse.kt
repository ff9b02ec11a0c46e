/*
 * Minimal success-and-message reply shared by several endpoints.
 */
package com.app.bmspulsa.network

data class BaseResponse(
    val success: Boolean,
    val message: String
)
