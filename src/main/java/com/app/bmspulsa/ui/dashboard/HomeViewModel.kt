/*
 * Feeds the home screen's name, balance and banner LiveData. refresh sets name and balance at once
 * from SessionManager, then starts three independent coroutines in viewModelScope. One runs a
 * catalogue sync, one runs a balance sync and then re-reads the session balance, and one shows the
 * Room banner cache before the network result. fetchCarousel makes the blocking Retrofit call on
 * the IO dispatcher and rewrites the cache on success.
 */
package com.app.bmspulsa.ui.dashboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.CarouselBannerEntity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.ui.carousel.model.CarouselBanner
import com.app.bmspulsa.util.SessionManager
import com.app.bmspulsa.worker.CatalogueSync
import com.app.bmspulsa.worker.SyncBalanceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Data behind HomeFragment: refresh() shows name and balance from the session, then brings the
 * balance (user/balance), the banners (cached in CarouselDao, then carousel) and the catalogue.
 */
class HomeViewModel : ViewModel() {

    val name = MutableLiveData<String>()
    val balance = MutableLiveData<Long>()
    /**
     * Starts as an empty list, so the carousel has a value before any load.
     */
    val banners = MutableLiveData<List<CarouselBanner>>(emptyList())

    fun refresh(context: Context) {
        val session = SessionManager(context)
        // A missing name shows as an empty string.
        name.value = session.name().orEmpty()
        balance.value = session.balance()
        // Catalogue sync failures are swallowed; nothing on this screen waits for the sync.
        viewModelScope.launch { runCatching { CatalogueSync.sync(context) } }
        viewModelScope.launch {
            if (session.shouldSyncBalance()) runCatching { SyncBalanceWorker.sync(context) }
            // Runs even when the sync is skipped or fails, so the label ends up at whatever the
            // session holds after the attempt.
            balance.value = session.balance()
        }
        viewModelScope.launch {
            val dao = AppDatabase.getDatabase(context).carouselDao()
            val cached = runCatching { dao.getAll() }.getOrNull().orEmpty()
            // An empty cache leaves the current banners untouched instead of blanking them.
            if (cached.isNotEmpty()) banners.value = cached.map {
                CarouselBanner(
                    it.id, it.title, it.imageUrl, it.link, it.position, it.startDate, it.endDate,
                    it.isActive, it.createdAt, it.updatedAt
                )
            }
            // A null result (no token, HTTP error, false status or any exception) keeps the cached
            // banners. A successful empty list replaces them with nothing.
            runCatching { fetchCarousel(context, session) }.getOrNull()?.let { banners.value = it }
        }
    }

    private suspend fun fetchCarousel(context: Context, session: SessionManager): List<CarouselBanner>? =
        withContext(Dispatchers.IO) {
            val token = session.token()
            if (token.isNullOrEmpty()) return@withContext null
            // execute() blocks, which is why this block runs on Dispatchers.IO.
            val response = ApiClient.create(context).getCarousel("Bearer $token").execute()
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.status) return@withContext null
            val dao = AppDatabase.getDatabase(context).carouselDao()
            // The cache is replaced whole, so banners the server no longer returns disappear from
            // it.
            dao.clear()
            dao.insertAll(body.data.map {
                CarouselBannerEntity(
                    it.id, it.title, it.imageUrl, it.link, it.position, it.startDate, it.endDate,
                    it.isActive, it.createdAt, it.updatedAt
                )
            })
            body.data
        }
}
