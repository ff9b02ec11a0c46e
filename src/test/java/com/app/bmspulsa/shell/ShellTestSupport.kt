package com.app.bmspulsa.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The activity [from] asked to start next (without consuming it), or null. */
fun nextStarted(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

fun <A : Activity> startedClass(from: Activity, cls: Class<A>): Boolean =
    nextStarted(from)?.component?.className == cls.name

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()
