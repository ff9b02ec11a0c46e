package com.app.bmspulsa.database

import app.entity.FcmTokenEntity

/** Push tokens; implemented by dao.TableDaoImpl mode 3. */
interface FcmTokenDao {
    /**
     * These are suspending calls, so they must run from a coroutine.
     */
    suspend fun insert(token: FcmTokenEntity)
    /** The token stored last, or null. */
    suspend fun get(): FcmTokenEntity?
}
