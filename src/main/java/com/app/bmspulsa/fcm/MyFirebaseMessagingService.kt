/*
 * Keeps the stored push token up to date, and turns each incoming message into a saved
 * notification row and a system notification. A message's title and body are taken from its
 * notification part, then its data part, then fixed defaults. The row is stored and old rows are
 * pruned before the notification is posted. Every notification opens the app's launch activity.
 */
package com.app.bmspulsa.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.entity.NotifEntity
import com.app.bmspulsa.R
import com.app.bmspulsa.database.AppDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fcm.saveFcmToken
import kotlinx.coroutines.runBlocking

/**
 * Receives FCM tokens and messages. Firebase calls both methods on its own worker thread, so the
 * database work runs to completion there.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Blocks until the token is stored, so it is saved before this callback returns.
        runBlocking { saveFcmToken(this@MyFirebaseMessagingService, token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Fallback order: for example, a data-only message with "title" uses that value, and a
        // message with neither part uses the app name.
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"] ?: ""
        val dao = AppDatabase.getDatabase(applicationContext).notifDao()
        // The prune runs after the insert, in the same blocking block, so the new row is already
        // stored when rows older than seven days are dropped.
        runBlocking {
            dao.insert(NotifEntity(0, title, body, System.currentTimeMillis()))
            dao.deleteOldNotificationsAuto()
        }
        // Reached only if both database calls return normally; if one throws, no notification is
        // shown.
        showNotification(title, body)
    }

    private fun showNotification(title: String, body: String) {
        val manager = getSystemService(NotificationManager::class.java)
        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists does not make a second one, so doing it on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notif_channel_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
        // If the package has no launch intent, the notification is posted without a tap action.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        // The id is the current time in milliseconds, cut to its low 32 bits. Each message
        // therefore usually gets a new id and is posted as a separate notification, instead of
        // replacing the last one.
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    companion object {
        const val CHANNEL_ID = "bmspulsa_notif"
    }
}
