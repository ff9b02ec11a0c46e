/*
 * Runs the two catalogue refreshes one after the other. Each refresh follows the same steps: an
 * interval check in SessionManager, a blocking Retrofit call, and a delete-then-insert in
 * ProdukDao. The session stores a version and a last-check time for each list, so each list moves
 * forward on its own.
 */
package com.app.bmspulsa.worker

import android.content.Context
import app.entity.ProdukPascabayarEntity
import app.entity.ProdukPrabayarEntity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.util.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the prepaid and postpaid catalogues into ProdukDao. Each list is asked for only when
 * its check interval has passed, and stored only when the server's version differs from the saved
 * one; the product screens and the price list read them from the database.
 */
object CatalogueSync {

    /**
     * The blocking execute() calls are acceptable because the body runs on Dispatchers.IO. A
     * network failure throws out of sync, and the pascabayar list is then not attempted.
     */
    suspend fun sync(context: Context) = withContext(Dispatchers.IO) {
        val session = SessionManager(context)
        val api = ApiClient.create(context)
        val dao = AppDatabase.getDatabase(context).produkDao()
        if (session.shouldCheckPrabayar()) {
            // body() is null for an unsuccessful HTTP reply, so that case skips everything below
            // and leaves the last-check time unchanged, which lets the next call try again.
            val body = api.getProdukPrabayar().execute().body()
            if (body != null && body.status) {
                // Any difference counts, not only a higher number. Example: saved 5 and server 5
                // writes nothing, and only the last-check time moves.
                if (body.version != session.getPrabayarVersion()) {
                    // Deleting first makes sure products the server no longer sends do not remain.
                    dao.deleteAllPrabayar()
                    dao.insertPrabayar(body.data.map {
                        ProdukPrabayarEntity(
                            it.id, it.buyerSkuCode, it.productName, it.category, it.brand, it.type,
                            it.sellerName, it.price, it.buyerProductStatus, it.sellerProductStatus,
                            it.unlimitedStock, it.stock, it.multi, it.startCutOff, it.endCutOff,
                            it.desc, it.status, it.createdAt, it.updatedAt
                        )
                    })
                    // Saved only after the insert returns; if the insert throws, the old version
                    // stays and the next due check downloads the list again.
                    session.savePrabayarVersion(body.version)
                }
                // Moves even when the versions matched, which restarts the check interval.
                session.updatePrabayarLastCheck()
            }
        }
        // Decided independently of how the prabayar step turned out.
        if (session.shouldCheckPascabayar()) {
            val body = api.getProdukPascabayar().execute().body()
            if (body != null && body.status) {
                if (body.version != session.getPascabayarVersion()) {
                    dao.deleteAllPascabayar()
                    dao.insertPascabayar(body.data.map {
                        ProdukPascabayarEntity(
                            it.id, it.buyerSkuCode, it.productName, it.category, it.brand,
                            it.sellerName, it.admin, it.commission, it.buyerProductStatus,
                            it.sellerProductStatus, it.desc, it.status, it.createdAt, it.updatedAt
                        )
                    })
                    session.savePascabayarVersion(body.version)
                }
                session.updatePascabayarLastCheck()
            }
        }
    }
}
