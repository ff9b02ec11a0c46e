/*
 * Wraps the downline list with a status flag; the referral and count fields may be null, the list
 * may not.
 */
package com.app.bmspulsa.ui.downline

data class DownlineResponse(
    val status: Boolean,
    val referral_code: String?,
    val referral_link: String?,
    val total_downline: Int?,
    val data: List<DownlineModel>
)
