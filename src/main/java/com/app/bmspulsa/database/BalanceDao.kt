package com.app.bmspulsa.database

import app.entity.BalanceEntity
import kotlinx.coroutines.flow.Flow

/** One balance row (id 1); implemented by dao.ProductTableHolder mode 1. */
interface BalanceDao {
    suspend fun insert(balance: BalanceEntity)
    /** The stored row or null; emits again on every change. */
    fun get(): Flow<BalanceEntity?>
    suspend fun clear()
}
