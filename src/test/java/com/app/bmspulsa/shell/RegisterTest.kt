/*
 * Runs RegisterActivity against TestBackend: the live referral check, form validation, a duplicate
 * email, and the hand-off to LoginActivity. After text is typed into the referral field, the main
 * looper is advanced 600 ms, and then waitFor polls until the server's reply shows. The final test
 * reads the created account back from the server to confirm its upline link. It then builds
 * LoginActivity from the intent register started and logs in with the fields that intent
 * prefilled.
 */
package com.app.bmspulsa.shell

import android.view.View
import android.widget.TextView
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.testutil.*
import com.app.bmspulsa.ui.auth.LoginActivity
import com.app.bmspulsa.ui.auth.RegisterActivity
import com.app.bmspulsa.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Register (with a referral checked live), then log in with the prefilled fields. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun referralCheckShowsUplineName() {
        // The seeded account's referral code is what the new user types.
        val upline = backend.addUser("Budi Santoso", "budi@example.com", "rahasia123", 0)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.etReferral, upline.referralCode)
        // Moves the main looper's clock 600 ms forward, so work posted with a delay after typing
        // gets to run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val status = register.findViewById<TextView>(R.id.tvReferralStatus)
        TestBackend.waitFor { status.text.toString() == "Kode tersedia: (Budi Santoso)" }
        assertEquals(View.VISIBLE, status.visibility)

        // A code that no seeded user has gives the not-found status.
        register.type(R.id.etReferral, "ZZZZ9999")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        TestBackend.waitFor { status.text.toString() == "Kode tidak ditemukan" }
    }

    @Test
    fun registerThenLoginWithPrefilledFields() {
        val upline = backend.addUser("Budi Santoso", "budi@example.com", "rahasia123", 0)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.click(R.id.btnRegister)
        // Empty fields are rejected before any request is sent, so the toast is already there
        // without waitFor.
        assertEquals("Lengkapi semua data", ShadowToast.getTextOfLatestToast())

        register.type(R.id.etName, "Rina Lestari")
        // Reusing the seeded account's email makes the server refuse the registration, and nothing
        // is started.
        register.type(R.id.etEmail, "budi@example.com")
        register.type(R.id.etPhone, "081299990000")
        register.type(R.id.etPassword, "rinapass1")
        register.type(R.id.etReferral, upline.referralCode)
        register.click(R.id.btnRegister)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Email sudah terdaftar" }
        assertEquals(null, nextStarted(register))

        // Only the email changes; the other fields keep their text for the retry.
        register.type(R.id.etEmail, "rina@example.com")
        register.click(R.id.btnRegister)
        TestBackend.waitFor { startedClass(register, LoginActivity::class.java) }
        val created = backend.server().user("rina@example.com")
        assertNotNull(created)
        // The typed referral code links the new account to the seeded one as its upline.
        assertEquals(upline.id, created.uplineId)

        // LoginActivity is built from the intent register started, so the field checks below see
        // whatever that start carried.
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(register)).setup().get()
        assertEquals("rina@example.com", login.textOf(R.id.etEmail))
        assertEquals("rinapass1", login.textOf(R.id.etPassword))
        login.click(R.id.btnLogin)
        TestBackend.waitFor { startedClass(login, MainActivity::class.java) }
        // Logging in with the prefilled values stores the new account's name in the session.
        assertEquals("Rina Lestari", SessionManager(login).name())
    }
}
