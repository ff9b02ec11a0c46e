/*
 * Persists a messaging token through the app database's token DAO, using the service's application
 * context to get the database.
 */
package fcm

import app.entity.FcmTokenEntity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.fcm.MyFirebaseMessagingService

suspend fun saveFcmToken(service: MyFirebaseMessagingService, token: String) {
    val db = AppDatabase.getDatabase(service.applicationContext).fcmTokenDao()
    // Each token is stored with synced = false.
    db.insert(FcmTokenEntity(token, false))
}
