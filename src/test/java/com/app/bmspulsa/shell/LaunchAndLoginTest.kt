package com.app.bmspulsa.shell

import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.testutil.TestBackend
import com.app.bmspulsa.ui.auth.LoginActivity
import com.app.bmspulsa.ui.splash.SplashActivity
import com.app.bmspulsa.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Jobs 1, 2 and 5: splash routing, login, and the main screen's header after login. */
@RunWith(RobolectricTestRunner::class)
class LaunchAndLoginTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun splashWithoutTokenOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(startedClass(splash, LoginActivity::class.java))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithTokenOpensMain() {
        backend.loggedInUser(0)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(startedClass(splash, MainActivity::class.java))
    }

    @Test
    fun loginOpensMainWithUserInSessionAndHeader() {
        backend.addUser("Sari Dewi", "sari@example.com", "rahasia123", 75000)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.etEmail, "sari@example.com")
        login.type(R.id.etPassword, "rahasia123")
        login.click(R.id.btnLogin)
        TestBackend.waitFor { startedClass(login, MainActivity::class.java) }
        val session = SessionManager(login)
        assertEquals("Sari Dewi", session.name())
        assertEquals(75000L, session.balance())

        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Sari Dewi", main.textOf(R.id.tvTitle))
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        backend.addUser("Sari Dewi", "sari@example.com", "rahasia123", 0)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.etEmail, "sari@example.com")
        login.type(R.id.etPassword, "salah")
        login.click(R.id.btnLogin)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Email atau password salah" }
        assertEquals(null, nextStarted(login))
        assertEquals(null, SessionManager(login).token())
    }

    @Test
    fun emptyFieldsAreRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.etEmail, "sari@example.com")
        login.click(R.id.btnLogin)
        assertEquals("Email dan password wajib diisi", ShadowToast.getTextOfLatestToast())
        assertEquals(null, nextStarted(login))
    }
}
