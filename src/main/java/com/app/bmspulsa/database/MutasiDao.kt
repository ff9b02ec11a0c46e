package com.app.bmspulsa.database

import app.entity.MutasiSaldoEntity

/** Wallet movements; implemented by dao.TableDaoImpl mode 4. local_id is generated. */
interface MutasiDao {
    /**
     * Suspending. Run it from a coroutine, not from plain main-thread code.
     */
    suspend fun insertAll(list: List<MutasiSaldoEntity>)
    /** Newest created_at first. */
    suspend fun getAll(): List<MutasiSaldoEntity>
    suspend fun clear()
}
