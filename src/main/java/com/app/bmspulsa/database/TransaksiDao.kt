/*
 * Suspend bulk insert, one-shot read of every row, and clear for transaction rows.
 */
package com.app.bmspulsa.database

import app.entity.TransaksiEntity

/** Transaction history; implemented by dao.TransaksiDaoImpl. */
interface TransaksiDao {
    suspend fun insertAll(list: List<TransaksiEntity>)
    suspend fun getAllOnce(): List<TransaksiEntity>
    suspend fun clear()
}
