/*
 * Holds the single message text returned by a deposit API call.
 */
package com.app.bmspulsa.ui.deposit.model

data class ApiDepositResponse(
    val message: String
)
