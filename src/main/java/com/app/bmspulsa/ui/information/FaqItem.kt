/*
 * Holds one question and its answer, both as plain strings.
 */
package com.app.bmspulsa.ui.information

data class FaqItem(
    val question: String,
    val answer: String
)
