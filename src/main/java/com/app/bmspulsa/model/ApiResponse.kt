/*
 * Generic reply envelope: status, message, version and a list of T items.
 */
package com.app.bmspulsa.model

data class ApiResponse<T>(
    val status: Boolean,
    val message: String,
    val version: Int,
    val data: List<T>
)
