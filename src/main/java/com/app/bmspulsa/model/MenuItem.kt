/*
 * Menu entry pairing a nullable title with an icon resource id.
 */
package com.app.bmspulsa.model

data class MenuItem(
    val title: String?,
    val iconRes: Int
)
