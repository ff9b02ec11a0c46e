/*
 * Reply to the point request, holding the total, the claim flag and the entries.
 */
package com.app.bmspulsa.ui.point

data class PointResponse(
    val status: Boolean,
    val total_point: Int,
    val can_claim: Boolean,
    val data: List<PointModel>
)
