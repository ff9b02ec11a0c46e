/*
 * Body for updateProfile: name is required, address may be null.
 */
package com.app.bmspulsa.network

data class UpdateProfileRequest(
    val name: String,
    val address: String?
)
