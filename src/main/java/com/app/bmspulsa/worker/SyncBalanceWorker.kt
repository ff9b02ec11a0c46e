/*
 * Refreshes the stored balance through one routine that serves both the WorkManager job and direct
 * callers of the companion. The routine reads the session token, calls the balance endpoint,
 * writes the Room row and then the session values, and returns the reply; doWork turns that reply
 * into a WorkManager result.
 */
package com.app.bmspulsa.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.entity.BalanceEntity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.model.BalanceResponse
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.util.SessionManager
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches user/balance into BalanceDao (single row, id 1) and the session's BALANCE.
 */
class SyncBalanceWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * A null reply ends the work as failure, which WorkManager does not retry; only an IOException
     * from the network call requests a retry.
     */
    override suspend fun doWork(): Result = try {
        if (sync(applicationContext) != null) Result.success() else Result.failure()
    } catch (e: IOException) {
        Result.retry()
    }

    companion object {
        /** Null when there is no session or the server refuses; the caller keeps the old balance. */
        suspend fun sync(context: Context): BalanceResponse? = withContext(Dispatchers.IO) {
            val session = SessionManager(context)
            val token = session.token()
            // A null or empty token means no request is made.
            if (token.isNullOrEmpty()) return@withContext null
            val response = ApiClient.create(context).getBalance("Bearer $token").execute()
            val body = response.body()
            // A reply whose status is false is treated like an HTTP error.
            if (!response.isSuccessful || body == null || !body.status) return@withContext null
            AppDatabase.getDatabase(context).balanceDao().insert(
                BalanceEntity(
                    1, body.balance, body.total_poin, body.total_komisi, body.total_downline,
                    System.currentTimeMillis()
                )
            )
            // The session is written only after the database row, so both hold the same balance
            // once this returns.
            session.saveBalance(body.balance)
            session.saveLastSyncBalance()
            body
        }
    }
}
