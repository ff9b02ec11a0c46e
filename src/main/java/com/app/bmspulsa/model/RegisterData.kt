/*
 * Registration result holding the created User and its token.
 */
package com.app.bmspulsa.model

data class RegisterData(
    val user: User,
    val token: String
)
