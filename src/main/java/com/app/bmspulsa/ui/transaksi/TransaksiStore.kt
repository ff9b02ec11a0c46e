package com.app.bmspulsa.ui.transaksi

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.entity.TransaksiEntity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.ui.product.model.TransaksiItem
import com.app.bmspulsa.ui.transaksi.model.TransaksiMapperKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Room side of ReportsFragment (the DAO is suspend-only): [fresh], when given, replaces the cached
 * history; then the cached rows, newest first, go to [onLoaded] on the main thread.
 */
fun loadTransaksi(
    owner: LifecycleOwner,
    context: Context,
    fresh: List<TransaksiEntity>?,
    onLoaded: (List<TransaksiItem>) -> Unit
) {
    // Only the DAO calls run on IO; getting the DAO happens on the caller's thread.
    val dao = AppDatabase.getDatabase(context).transaksiDao()
    // lifecycleScope runs on the main thread and is cancelled when the owner is destroyed, so
    // onLoaded never runs after that.
    owner.lifecycleScope.launch {
        val items = withContext(Dispatchers.IO) {
            if (fresh != null) {
                // Clear then insert replaces the cache. Rows the server no longer returns are
                // dropped, not merged.
                dao.clear()
                dao.insertAll(fresh)
            }
            dao.getAllOnce().map { TransaksiMapperKt.toItem(it) }
        }
        onLoaded(items)
    }
}
