package com.app.bmspulsa.ui.product

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.ui.product.model.ProdukPascabayar

/**
 * The postpaid catalogue as saved by the catalogue download, for ProductListPascaFragment.
 */
class ProductPascaViewModel(application: Application) : AndroidViewModel(application) {

    val products: LiveData<List<ProdukPascabayar>> = liveData {
        emit(AppDatabase.getDatabase(application).produkDao().getPascabayar().map {
            ProdukPascabayar(
                it.id ?: 0, it.buyerSkuCode, it.productName, it.category, it.brand, it.sellerName,
                it.admin, it.commission, it.buyerProductStatus, it.sellerProductStatus, it.desc,
                it.status, it.createdAt, it.updatedAt
            )
        })
    }
}
