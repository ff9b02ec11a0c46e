/*
 * Reply to updateProfilePhoto; its data carries the returned picture.
 */
package com.app.bmspulsa.network

data class UpdatePhotoResponse(
    val success: Boolean,
    val message: String,
    val data: PhotoData
)
