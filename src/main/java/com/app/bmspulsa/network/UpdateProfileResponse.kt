/*
 * Reply to updateProfile, carrying a status code and UserProfileData.
 */
package com.app.bmspulsa.network

data class UpdateProfileResponse(
    val success: Boolean,
    val code: String,
    val message: String,
    val data: UserProfileData
)
