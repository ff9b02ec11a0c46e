/*
 * Checks the Room database end to end under Robolectric through the app's AppDatabase.getDatabase
 * accessor, calling the suspend DAO methods inside runBlocking. The database is closed through
 * TestBackend after each test. The notifications test observes a count Flow from a second
 * coroutine and polls with waitUntil, because those emissions arrive asynchronously on an IO
 * thread.
 */
package com.app.bmspulsa.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.TransactionWriteTask
import app.entity.CarouselBannerEntity
import app.entity.FcmTokenEntity
import app.entity.MutasiSaldoEntity
import app.entity.NotifEntity
import app.entity.ProdukPascabayarEntity
import app.entity.ProdukPrabayarEntity
import app.entity.TransaksiEntity
import com.app.bmspulsa.testutil.TestBackend
import dao.TransaksiDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** The local database through AppDatabase.getDatabase, one test per table group. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value: each access calls getDatabase again rather than holding one
     * instance.
     */
    private val db get() = AppDatabase.getDatabase(context)

    @After fun closeDb() = TestBackend.closeDatabase()

    /**
     * The product name is built from brand and price, so the assertions compare ids instead.
     */
    private fun prabayar(id: Int, brand: String, price: Long) = ProdukPrabayarEntity(id, "SKU$id", "$brand $price", "Pulsa", brand,
        "Umum", "seller", price, "true", "true", "true", "0", "false", "00:00", "00:00", "desc", "active", "2026-01-01", "2026-01-01")

    private fun trx(id: String, status: String, created: String) = TransaksiEntity(id, 7, "ok", "00", null, 90000.0, null, null,
        "prabayar", "Telkomsel 10000", created, 10000.0, 10500.0, status, "ref-$id", "T10", "08123", null, created)

    private fun notif(title: String, timestamp: Long) = NotifEntity(0, title, "isi $title", timestamp)

    @Test fun produkCatalogueIsStoredAndFilteredByCategoryAndBrand() = runBlocking {
        val dao = db.produkDao()
        dao.insertPrabayar(listOf(prabayar(1, "Telkomsel", 10500), prabayar(2, "Telkomsel", 5500), prabayar(3, "AXIS", 5200)))
        dao.insertPascabayar(listOf(ProdukPascabayarEntity(9, "PLNPOST", "PLN Pascabayar", "PLN", "PLN", "seller", 2500L, 500L,
            "true", "true", "desc", "active", null, null)))
        // The query uses a case the stored rows do not, and still matches through COLLATE NOCASE.
        // The result is ids 2 then 1 because price 5500 sorts before 10500, and row 3, of another
        // brand, is excluded.
        assertEquals(listOf(2, 1), dao.getPrabayarByCategoryAndBrand("pulsa", "TELKOMSEL").map { it.id })
        assertEquals(3, dao.getPrabayar().size)
        assertEquals(2500L, dao.getPascabayar().single().admin)
        // Deleting the prepaid rows must leave the postpaid table untouched, as the last assertion
        // checks.
        dao.deleteAllPrabayar()
        assertEquals(0, dao.getPrabayar().size)
        assertEquals(1, dao.getPascabayar().size)
    }

    @Test fun carouselAndFcmTokenAreWrittenAndReadBack() = runBlocking {
        db.carouselDao().insertAll(listOf(
            CarouselBannerEntity(1, "Promo", "http://img/1.png", null, 2, null, null, true, null, null),
            CarouselBannerEntity(2, "Lama", "http://img/2.png", null, 1, null, null, false, null, null),
            CarouselBannerEntity(3, "Baru", "http://img/3.png", null, 1, null, null, true, null, null)))
        // Banner 2 is inactive and dropped. Of the rest, "Baru" at position 1 comes before "Promo"
        // at position 2.
        assertEquals(listOf("Baru", "Promo"), db.carouselDao().getAll().map { it.title })
        // An empty fcm_token table yields null from get.
        assertNull(db.fcmTokenDao().get())
        db.fcmTokenDao().insert(FcmTokenEntity("token-lama", false))
        // The later insert has the higher rowid, so get returns it.
        db.fcmTokenDao().insert(FcmTokenEntity("token-baru", false))
        assertEquals("token-baru", db.fcmTokenDao().get()!!.token)
    }

    @Test fun mutasiRowsGetTheirOwnLocalIdAndTransaksiNewestFirst() = runBlocking {
        // Both rows carry local_id 0, which the insert turns into two generated keys. The
        // assertion on the size of the set checks that they differ.
        db.mutasiDao().insertAll(listOf(
            MutasiSaldoEntity(0, 0, 7, "Deposit", 0.0, 50000.0, "credit", null, null, 50000.0, "2026-01-01 10:00:00"),
            MutasiSaldoEntity(0, 0, 7, "Beli pulsa", 10500.0, 0.0, "debet", null, null, 39500.0, "2026-01-02 10:00:00")))
        val mutasi = db.mutasiDao().getAll()
        // Newest created_at first, so the later row, "Beli pulsa", leads.
        assertEquals(listOf("Beli pulsa", "Deposit"), mutasi.map { it.note })
        assertEquals(2, mutasi.map { it.localId }.toSet().size)

        val dao = db.transaksiDao()
        dao.insertAll(listOf(trx("A1", "Pending", "2026-01-01 10:00:00"), trx("B2", "Sukses", "2026-01-02 10:00:00")))
        assertEquals(listOf("B2", "A1"), dao.getAllOnce().map { it.trxId })
        // The task is a blocking call, so it runs on the IO dispatcher. The next assertion expects
        // status Sukses and sn SN-A1 on row A1 afterwards.
        withContext(Dispatchers.IO) { TransactionWriteTask(dao as TransaksiDaoImpl, "Sukses", "SN-A1", "A1").call() }
        assertEquals(listOf("Sukses", "SN-A1"), dao.getAllOnce().single { it.trxId == "A1" }.let { listOf(it.status, it.sn) })
        dao.clear()
        assertEquals(0, dao.getAllOnce().size)
    }

    @Test fun notificationsNewestFiftyCountDeleteAndAgeOut() = runBlocking {
        val dao = db.notifDao()
        val counts = Collections.synchronizedList(mutableListOf<Int>())
        // countAll is a Flow. Collecting it in its own coroutine records every emitted count, and
        // the list is synchronized because the collector adds from an IO thread while the test
        // thread reads.
        val counting = launch(Dispatchers.IO) { dao.countAll().collect { counts.add(it) } }
        // Waits for the first emission (0 on an empty table), so the collector is active before
        // any insert.
        waitUntil { counts.lastOrNull() == 0 }
        val now = System.currentTimeMillis()
        // Timestamps run from 59 s to 6 s before now: i = 1 gives now - 59000 and i = 54 gives now
        // - 6000, so n54 is the newest.
        for (i in 1..54) dao.insert(notif("n$i", now - (60 - i) * 1000L))
        // Eight days old, older than all of the 54, making 55 rows in all. The count later falling
        // from 54 to 53 shows that deleteOldNotificationsAuto removes only this row.
        dao.insert(notif("lama", now - 8 * 24 * 3600 * 1000L))
        waitUntil { counts.lastOrNull() == 55 }

        val recent = dao.getRecentNotifications().first()
        // getRecentNotifications returns 50 of the 55 rows, newest first.
        assertEquals(50, recent.size)
        assertEquals("n54", recent.first().title)
        dao.deleteById(recent.first().id)
        assertEquals("n53", dao.getRecentNotifications().first().first().title)
        dao.deleteOldNotificationsAuto()
        waitUntil { counts.lastOrNull() == 53 }
        counting.cancel()
    }

    /**
     * Polls every 10 ms, and throws TimeoutCancellationException after 10 s if the condition never
     * holds.
     */
    private suspend fun waitUntil(condition: () -> Boolean) = withTimeout(10_000) {
        while (!condition()) delay(10)
    }
}
