/*
 * Holds one bonus row, with its date, description and amount kept as strings.
 */
package com.app.bmspulsa.ui.bonus

data class BonusModel(
    val date: String,
    val description: String,
    val amount: String
)
