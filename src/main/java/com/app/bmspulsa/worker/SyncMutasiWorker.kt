/*
 * Refreshes the cached mutasi list through a companion routine that serves both the WorkManager
 * job and direct callers, and returns whether the cache was replaced.
 */
package com.app.bmspulsa.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.ui.mutasi.model.toEntities
import com.app.bmspulsa.util.SessionManager
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the cached wallet movements (MutasiDao) with the server's mutasi list.
 */
class SyncMutasiWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * false ends the work as failure with no retry; only an IOException leads to a retry.
     */
    override suspend fun doWork(): Result = try {
        if (sync(applicationContext)) Result.success() else Result.failure()
    } catch (e: IOException) {
        Result.retry()
    }

    companion object {
        suspend fun sync(context: Context): Boolean = withContext(Dispatchers.IO) {
            val session = SessionManager(context)
            val token = session.token()
            if (token.isNullOrEmpty()) return@withContext false
            val response = ApiClient.create(context).getMutasi("Bearer $token").execute()
            val body = response.body()
            // No status flag is read here: any successful HTTP reply that has a body replaces the
            // cache.
            if (!response.isSuccessful || body == null) return@withContext false
            val dao = AppDatabase.getDatabase(context).mutasiDao()
            // Clearing comes first, so an empty server list leaves an empty cache, and an insert
            // that throws after the clear leaves the cache empty until the next sync.
            dao.clear()
            dao.insertAll(body.toEntities())
            // The timestamp is saved only after both database steps have finished.
            session.saveLastSyncMutasi()
            true
        }
    }
}
