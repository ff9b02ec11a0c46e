/*
 * Checks the notification list screen. Two notifications a day apart are stored straight through
 * the Room DAO, and the list is opened through the navigation controller; it must show the newer
 * one first. Tapping the delete icon on the first row must remove that notification both from the
 * screen and from the database, and the back button must then return to the dashboard.
 * freshDatabase runs before each test.
 */
package com.app.bmspulsa.notif

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.entity.NotifEntity
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.testutil.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notification list, newest first, its delete icon and its back button. */
@RunWith(RobolectricTestRunner::class)
class NotifListTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun openDb() = freshDatabase()

    @Test
    fun deleteIconRemovesTheNotification() {
        backend.loggedInUser(0)
        val main = Screens.launch()
        val dao = AppDatabase.getDatabase(main).notifDao()
        val now = System.currentTimeMillis()
        runBlocking {
            // 86,400,000 ms is one day, so this row is 24 hours older than the next one and must
            // be listed last.
            dao.insert(NotifEntity(0, "Kemarin", "Transaksi sukses", now - 86_400_000))
            dao.insert(NotifEntity(0, "Hari ini", "Deposit diterima", now))
        }
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        nav.navigate(R.id.notifFragment)
        // The list fills asynchronously, so await polls until the titles match, in newest-first
        // order.
        await(listOf("Hari ini", "Kemarin")) { rows(main, R.id.tvTitle) }

        // Row 0 is the newest notification, "Hari ini", so deleting it should leave only
        // "Kemarin".
        main.findViewById<RecyclerView>(R.id.rvNotif).getChildAt(0).findViewById<android.view.View>(R.id.btnDelete).performClick()
        await(listOf("Kemarin")) { rows(main, R.id.tvTitle) }
        assertEquals(listOf("Kemarin"), runBlocking { dao.getRecentNotifications().first() }.map { it.title })

        main.findViewById<android.view.View>(R.id.btnBack).performClick()
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
    }
}
