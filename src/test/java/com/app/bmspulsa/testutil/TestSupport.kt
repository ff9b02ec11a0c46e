package com.app.bmspulsa.testutil

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.ui.auth.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The activity [from] asked to start next (without consuming it), or null. */
fun nextStarted(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

fun <A : Activity> startedClass(from: Activity, cls: Class<A>): Boolean =
    nextStarted(from)?.component?.className == cls.name

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** Opens the login screen and sends these credentials; the reply is still to come. */
fun logIn(email: String, password: String): LoginActivity =
    Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

/**
 * Opens the Room singleton on this test's application: work left running by an earlier test may
 * have reopened it on that test's files.
 */
fun freshDatabase() {
    TestBackend.closeDatabase()
    AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
}

/** Waits (TestBackend.waitFor) until [actual] gives [expected]; a timeout names the last value seen. */
fun <T> await(expected: T, actual: () -> T) {
    var last: T? = null
    try {
        TestBackend.waitFor { actual().also { last = it } == expected }
    } catch (e: AssertionError) {
        throw AssertionError("expected <$expected> within 10 s, last seen <$last>")
    }
}
