/*
 * Payload of UpdatePhotoResponse holding the picture value the server returns.
 */
package com.app.bmspulsa.network

data class PhotoData(
    val picture: String
)
