package com.app.bmspulsa.util

// Kotlin callers (PriceFragment, TransaksiAdapter) import toRupiah as an extension; the
// formatting itself stays in RupiahExtKt.
fun Double.toRupiah(): String = RupiahExtKt.toRupiah(this)

fun Long.toRupiah(): String = RupiahExtKt.toRupiah(this)
