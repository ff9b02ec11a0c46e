package com.app.bmspulsa.database

import app.entity.CarouselBannerEntity

/** Home banners; implemented by dao.TableDaoImpl mode 2. */
interface CarouselDao {
    /**
     * Like every call here, this suspends and must run inside a coroutine.
     */
    suspend fun insertAll(list: List<CarouselBannerEntity>)
    /** Active banners by position. */
    suspend fun getAll(): List<CarouselBannerEntity>
    suspend fun clear()
}
