/*
 * Runs the prepaid DAO query inside a liveData builder on first observation; the one emitted list
 * is then held for every later observer.
 */
package com.app.bmspulsa.ui.price.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.entity.ProdukPrabayarEntity
import com.app.bmspulsa.database.ProdukDao

/** The stored prepaid catalogue, read once per page. */
class PricePrabayarViewModel(produkDao: ProdukDao) : ViewModel() {
    val produk: LiveData<List<ProdukPrabayarEntity>> = liveData { emit(produkDao.getPrabayar()) }
}
