/*
 * Extension shortcuts that forward Double and Long amounts to RupiahExtKt.toRupiah.
 */
package com.app.bmspulsa.util

fun Double.toRupiah(): String = RupiahExtKt.toRupiah(this)

fun Long.toRupiah(): String = RupiahExtKt.toRupiah(this)
