package com.app.bmspulsa.ui.deposit.model

// Request body untuk update deposit
data class UpdateDepositRequest(
    val response: String
)
