package com.app.bmspulsa.database

import app.entity.NotifEntity
import kotlinx.coroutines.flow.Flow

/** Notifications table; implemented by app.data.NotifDaoImpl. */
interface NotifDao {
    suspend fun insert(notif: NotifEntity)
    suspend fun deleteById(id: Int)
    /** Drops rows older than seven days. */
    suspend fun deleteOldNotificationsAuto()
    suspend fun clear()
    /** The 50 newest rows, newest first; emits again on every change. */
    fun getRecentNotifications(): Flow<List<NotifEntity>>
    /**
     * countAll is a Flow, so it is collected rather than awaited. NotifCountCollector collects it.
     */
    fun countAll(): Flow<Int>
}
