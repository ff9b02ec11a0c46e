package com.app.bmspulsa.ui.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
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
 * Data behind HomeFragment: name and balance start from the session; refresh() brings the balance
 * (user/balance), the banners (cached in CarouselDao, then carousel) and the product catalogue.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val session = SessionManager(application)

    val name = MutableLiveData(session.name().orEmpty())
    val balance = MutableLiveData(session.balance())
    val banners = MutableLiveData<List<CarouselBanner>>(emptyList())

    fun refresh() {
        val context = getApplication<Application>()
        viewModelScope.launch { runCatching { CatalogueSync.sync(context) } }
        viewModelScope.launch {
            if (session.shouldSyncBalance()) runCatching { SyncBalanceWorker.sync(context) }
            balance.value = session.balance()
        }
        viewModelScope.launch {
            val dao = AppDatabase.getDatabase(context).carouselDao()
            val cached = runCatching { dao.getAll() }.getOrNull().orEmpty()
            if (cached.isNotEmpty()) banners.value = cached.map {
                CarouselBanner(
                    it.id, it.title, it.imageUrl, it.link, it.position, it.startDate, it.endDate,
                    it.isActive, it.createdAt, it.updatedAt
                )
            }
            runCatching { fetchCarousel(context) }.getOrNull()?.let { banners.value = it }
        }
    }

    private suspend fun fetchCarousel(context: Application): List<CarouselBanner>? =
        withContext(Dispatchers.IO) {
            val token = session.token()
            if (token.isNullOrEmpty()) return@withContext null
            val response = ApiClient.create(context).getCarousel("Bearer $token").execute()
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.status) return@withContext null
            val dao = AppDatabase.getDatabase(context).carouselDao()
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
