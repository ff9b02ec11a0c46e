/*
 * Drives MyFirebaseMessagingService directly, built through Robolectric, to check its two push
 * paths. A new token must be saved unsynced and later reach the server's user record when that
 * user logs in. A received message must be stored in the notification table and posted as a system
 * notification. It must also be counted on MainActivity's badge and listed in the notification
 * screen. After a message, a notification older than seven days must no longer be returned.
 */
package com.app.bmspulsa.notif

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.entity.NotifEntity
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.fcm.MyFirebaseMessagingService
import com.app.bmspulsa.testutil.*
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push token and push message, through the real service and MainActivity. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun openDb() = freshDatabase()

    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every access calls AppDatabase.getDatabase again rather than keeping one
     * instance.
     */
    private val db get() = AppDatabase.getDatabase(ctx)
    /**
     * A new service instance for each call, created but never bound to an intent.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    /**
     * Builds a data-only message, with title and body in the data map and no notification payload,
     * and hands it to the service as Firebase would.
     */
    private fun push(title: String, body: String) =
        service().onMessageReceived(RemoteMessage.Builder("bms@fcm.googleapis.com").setData(mapOf("title" to title, "body" to body)).build())

    @Test
    fun newTokenIsStoredAndSentWithNextLogin() {
        // The user exists on the server but is not logged in, so the token can only reach it
        // through the login below.
        val user = backend.addUser("Sari Dewi", "sari@example.com", "rahasia123", 0)
        service().onNewToken("token-baru-1")
        val stored = runBlocking { db.fcmTokenDao().get() }!!
        assertEquals("token-baru-1", stored.token)
        // Before any login, the stored token must still be marked unsynced.
        assertFalse(stored.synced)

        val login = logIn("sari@example.com", "rahasia123")
        // Login is asynchronous; the next activity starting marks that it has finished, and only
        // then is the server's copy of the token checked.
        TestBackend.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("token-baru-1", user.fcmToken)
    }

    @Test
    fun receivedMessageAppearsInDatabaseListAndBadge() {
        backend.loggedInUser(0)
        val main = Screens.launch()
        push("Deposit berhasil", "Saldo Rp 50.000 sudah masuk")

        val stored = runBlocking { db.notifDao().getRecentNotifications().first() }
        assertEquals(listOf("Deposit berhasil"), stored.map { it.title })
        val firebaseEvent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(ctx.packageName)
        // Checks that the manifest routes the Firebase messaging action to this service, so real
        // pushes reach the code exercised above.
        assertEquals(MyFirebaseMessagingService::class.java.name, ctx.packageManager.resolveService(firebaseEvent, 0)?.serviceInfo?.name)
        val shown = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications
        // single() fails on zero or several notifications, so exactly one must have been posted.
        assertEquals("Deposit berhasil", shadowOf(shown.single()).contentTitle)
        val badge = main.findViewById<TextView>(R.id.tvNotifBadge)
        // The badge updates asynchronously, so it is polled until it reads 1.
        await("1") { badge.text.toString() }

        main.findViewById<android.view.View>(R.id.notifContainer).performClick()
        assertEquals(R.id.notifFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        await(listOf("Deposit berhasil")) { rows(main, R.id.tvTitle) }
        assertEquals(listOf("Saldo Rp 50.000 sudah masuk"), rows(main, R.id.tvBody))
    }

    @Test
    fun aMessageClearsNotificationsOlderThanSevenDays() {
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, one day past the seven-day limit; the 8L keeps
        // the product in Long.
        val eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000
        runBlocking { db.notifDao().insert(NotifEntity(0, "Lama", "Promo lama", eightDaysAgo)) }
        push("Baru", "Promo baru")
        val stored = runBlocking { db.notifDao().getRecentNotifications().first() }
        // Only the new message may remain in what getRecentNotifications returns.
        assertEquals(listOf("Baru"), stored.map { it.title })
    }
}

/** The text of view [id] in each row of the notification list on screen (none while it isn't). */
fun rows(main: android.app.Activity, id: Int): List<String> =
    main.findViewById<RecyclerView>(R.id.rvNotif)?.let { Screens.texts(it, id) }.orEmpty()
