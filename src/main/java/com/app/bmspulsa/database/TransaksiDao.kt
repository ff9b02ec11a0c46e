package com.app.bmspulsa.database

import app.entity.TransaksiEntity
import kotlinx.coroutines.flow.Flow

/** Transaction history; implemented by dao.DatabaseHolder. */
interface TransaksiDao {
    suspend fun insertAll(list: List<TransaksiEntity>)
    /** Newest created_at first; emits again on every change. */
    fun getAll(): Flow<List<TransaksiEntity>>
    suspend fun getAllOnce(): List<TransaksiEntity>
    suspend fun updateStatus(trxId: String, status: String, sn: String?)
    suspend fun clear()
}
