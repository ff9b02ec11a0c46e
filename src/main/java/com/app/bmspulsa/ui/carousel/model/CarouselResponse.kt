/*
 * Carousel reply envelope; HomeViewModel uses data only when status is true.
 */
package com.app.bmspulsa.ui.carousel.model

data class CarouselResponse(
    val status: Boolean,
    val message: String?,
    val data: List<CarouselBanner>
)
