/*
 * Holds the referral reply: status, a numeric and a formatted total, and the bonus rows.
 */
package com.app.bmspulsa.ui.bonus

data class BonusResponse(
    val status: Boolean,
    val total_penghasilan: Int,
    val total_formatted: String,
    val data: List<BonusModel>
)
