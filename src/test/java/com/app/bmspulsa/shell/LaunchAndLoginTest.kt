/*
 * Checks where SplashActivity sends the user with and without a saved token, and what a login
 * against the TestBackend server leaves behind: the session fields, the next activity and the
 * header title. Login replies arrive on OkHttp's thread, so results are polled with
 * TestBackend.waitFor, which idles the main looper between checks. The MainActivity is then built
 * from the exact intent the login screen asked to start.
 */
package com.app.bmspulsa.shell

import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.testutil.*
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

/** Splash routing, login, and the main screen's header after login. */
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
        // loggedInUser writes a token into the session, and that token is what sends splash to
        // MainActivity.
        backend.loggedInUser(0)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(startedClass(splash, MainActivity::class.java))
    }

    @Test
    fun loginOpensMainWithUserInSessionAndHeader() {
        backend.addUser("Sari Dewi", "sari@example.com", "rahasia123", 75000)
        val login = logIn("sari@example.com", "rahasia123")
        // The session is read only after this point, once the login reply has been handled and
        // MainActivity has been asked for.
        TestBackend.waitFor { startedClass(login, MainActivity::class.java) }
        val session = SessionManager(login)
        assertEquals("Sari Dewi", session.name())
        assertEquals(75000L, session.balance())

        // Building from nextStarted keeps whatever the login screen put in its intent, and idling
        // the looper lets the header fill in.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Sari Dewi", main.textOf(R.id.tvTitle))
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        backend.addUser("Sari Dewi", "sari@example.com", "rahasia123", 0)
        val login = logIn("sari@example.com", "salah")
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Email atau password salah" }
        // A failed login starts nothing and leaves no token saved.
        assertEquals(null, nextStarted(login))
        assertEquals(null, SessionManager(login).token())
    }
}
