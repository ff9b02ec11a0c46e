/*
 * Balance reply with status, a Long balance, three Int totals and an optional message.
 */
package com.app.bmspulsa.model

data class BalanceResponse(
    val status: Boolean,
    val balance: Long,
    val total_poin: Int,
    val total_komisi: Int,
    val total_downline: Int,
    val message: String? = null
)
