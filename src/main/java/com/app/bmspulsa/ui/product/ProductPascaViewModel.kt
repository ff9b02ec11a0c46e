/*
 * Reads the postpaid catalogue from the database once and maps each stored entity into a
 * ProdukPascabayar, turning a null id into 0. The LiveData is kept in a field, so later calls
 * return the same instance and ignore their context argument. The database is opened with the
 * first caller's context.
 */
package com.app.bmspulsa.ui.product

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.ui.product.model.ProdukPascabayar

/**
 * The postpaid catalogue as saved by the catalogue download, for ProductListPascaFragment.
 */
class ProductPascaViewModel : ViewModel() {

    private var products: LiveData<List<ProdukPascabayar>>? = null

    fun products(context: Context): LiveData<List<ProdukPascabayar>> = products ?: liveData {
        emit(AppDatabase.getDatabase(context).produkDao().getPascabayar().map {
            ProdukPascabayar(
                it.id ?: 0, it.buyerSkuCode, it.productName, it.category, it.brand, it.sellerName,
                it.admin, it.commission, it.buyerProductStatus, it.sellerProductStatus, it.desc,
                it.status, it.createdAt, it.updatedAt
            )
        })
    }.also { products = it }
}
