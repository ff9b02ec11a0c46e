/*
 * Suspend access to the two cached product tables, prabayar and pascabayar. Each table has its own
 * read-all, bulk insert and delete-all, and prabayar also has a lookup filtered by category and
 * brand.
 */
package com.app.bmspulsa.database

import app.entity.ProdukPascabayarEntity
import app.entity.ProdukPrabayarEntity

/** Product catalogue cache; implemented by holder.ProdukDaoImpl. */
interface ProdukDao {
    suspend fun getPrabayar(): List<ProdukPrabayarEntity>
    suspend fun getPascabayar(): List<ProdukPascabayarEntity>
    /** Case-insensitive on both values, cheapest first. */
    suspend fun getPrabayarByCategoryAndBrand(category: String, brand: String): List<ProdukPrabayarEntity>
    suspend fun insertPrabayar(list: List<ProdukPrabayarEntity>)
    suspend fun insertPascabayar(list: List<ProdukPascabayarEntity>)
    suspend fun deleteAllPrabayar()
    suspend fun deleteAllPascabayar()
}
