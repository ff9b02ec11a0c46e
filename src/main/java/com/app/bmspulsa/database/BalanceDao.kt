package com.app.bmspulsa.database

import app.entity.BalanceEntity

/** One balance row (id 1); implemented by dao.TableDaoImpl mode 1. */
interface BalanceDao {
    /**
     * These are suspending calls, so they must run inside a coroutine.
     */
    suspend fun insert(balance: BalanceEntity)
    suspend fun clear()
}
