/*
 * Holds one downline entry; level and join_date stay plain strings, unparsed.
 */
package com.app.bmspulsa.ui.downline

data class DownlineModel(
    val name: String,
    val level: String,
    val join_date: String
)
