/*
 * The liveData builder runs the postpaid DAO query when first observed and emits its single
 * result, which later observers receive without another query.
 */
package com.app.bmspulsa.ui.price.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.entity.ProdukPascabayarEntity
import com.app.bmspulsa.database.ProdukDao

/** The stored postpaid catalogue, read once per page. */
class PricePascabayarViewModel(produkDao: ProdukDao) : ViewModel() {
    val produk: LiveData<List<ProdukPascabayarEntity>> = liveData { emit(produkDao.getPascabayar()) }
}
