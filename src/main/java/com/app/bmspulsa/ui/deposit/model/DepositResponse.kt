/*
 * Holds an integer id and a message text from a deposit reply.
 */
package com.app.bmspulsa.ui.deposit.model

data class DepositResponse(
    val id: Int,
    val message: String
)
