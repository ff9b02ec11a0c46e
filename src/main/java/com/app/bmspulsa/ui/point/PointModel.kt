/*
 * One point entry with its date, point amount, description and refid.
 */
package com.app.bmspulsa.ui.point

data class PointModel(
    val date: String,
    val point: String,
    val description: String,
    val refid: String
)
