/*
 * Wraps a single User record together with a success flag.
 */
package com.app.bmspulsa.network

data class DashboardResponse(
    val success: Boolean,
    val data: User
)
