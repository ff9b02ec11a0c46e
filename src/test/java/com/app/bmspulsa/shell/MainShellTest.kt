/*
 * Exercises MainActivity's shell against a logged-in session: the unread badge fed from Room, the
 * header taps that move the nav controller, and the redirect when no session exists. Notifications
 * are written straight into AppDatabase through its DAO. The badge is then polled with
 * TestBackend.waitFor rather than read at once.
 */
package com.app.bmspulsa.shell

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import app.entity.NotifEntity
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.testutil.*
import com.app.bmspulsa.ui.auth.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's nav host, header badge and header taps; the login guard. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * runBlocking returns only after every insert has finished, so the polling that follows sees
     * all n rows.
     */
    private fun notifs(main: MainActivity, n: Int) = runBlocking {
        val dao = AppDatabase.getDatabase(main).notifDao()
        repeat(n) { dao.insert(NotifEntity(0, "Promo $it", "Isi $it", System.currentTimeMillis())) }
    }

    @Test
    fun badgeShowsUnreadCountAndCapsAt99() {
        backend.loggedInUser(0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val badge = main.findViewById<TextView>(R.id.tvNotifBadge)
        assertEquals(View.GONE, badge.visibility)
        notifs(main, 3)
        // With 3 rows the badge becomes visible and shows the exact count.
        TestBackend.waitFor { badge.visibility == View.VISIBLE && badge.text.toString() == "3" }
        // Adding 100 more rows gives 103 unread, which is above 99, so the badge text caps at
        // "99+".
        notifs(main, 100)
        TestBackend.waitFor { badge.text.toString() == "99+" }
    }

    @Test
    fun headerTapsOpenNotificationsAndToggleProfile() {
        backend.loggedInUser(0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
        main.click(R.id.notifContainer)
        assertEquals(R.id.notifFragment, nav.currentDestination?.id)
        main.click(R.id.imgProfile)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
        // The profile icon toggles: the first tap opens the profile, and the second returns to the
        // screen shown before it, here the notifications list.
        main.click(R.id.imgProfile)
        assertEquals(R.id.notifFragment, nav.currentDestination?.id)
    }

    @Test
    fun mainWithoutSessionGoesToLogin() {
        // Without a loggedInUser call the session has no token, so the activity starts
        // LoginActivity and finishes.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(startedClass(main, LoginActivity::class.java))
        assertTrue(main.isFinishing)
    }
}
