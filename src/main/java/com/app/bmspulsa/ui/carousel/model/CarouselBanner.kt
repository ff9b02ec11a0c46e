/*
 * Gson shape of one carousel banner: the annotated snake_case JSON keys map to camelCase fields.
 * HomeViewModel copies it field by field to and from the Room entity.
 */
package com.app.bmspulsa.ui.carousel.model

import com.google.gson.annotations.SerializedName

data class CarouselBanner(
    val id: Int,
    val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    val link: String?,
    val position: Int,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?
)
