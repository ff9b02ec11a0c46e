package com.app.bmspulsa.ui.mutasi

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.entity.MutasiSaldoEntity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.ui.mutasi.model.MutasiItem
import com.app.bmspulsa.ui.mutasi.model.toItemMutasi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Room side of WalletFragment (the DAO is suspend-only): [fresh], when given, replaces the cached
 * movements; then the cached rows, newest first, go to [onLoaded] on the main thread.
 */
fun loadMutasi(
    owner: LifecycleOwner,
    context: Context,
    fresh: List<MutasiSaldoEntity>?,
    onLoaded: (List<MutasiItem>) -> Unit
) {
    val dao = AppDatabase.getDatabase(context).mutasiDao()
    owner.lifecycleScope.launch {
        val items = withContext(Dispatchers.IO) {
            // Clear and insert finish on the IO thread before the read, so the read sees the new
            // rows. An empty fresh list leaves the cache empty.
            if (fresh != null) {
                dao.clear()
                dao.insertAll(fresh)
            }
            dao.getAll().map { it.toItemMutasi() }
        }
        // Back on the lifecycle scope's main thread. The scope is cancelled with owner, so
        // onLoaded never runs after it is destroyed.
        onLoaded(items)
    }
}
