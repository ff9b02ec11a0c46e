package com.app.bmspulsa.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.entity.BalanceEntity
import app.entity.FcmTokenEntity
import app.entity.MutasiSaldoEntity
import app.entity.NotifEntity
import app.entity.TransaksiEntity
import com.app.bmspulsa.testutil.TestBackend
import com.app.bmspulsa.ui.auth.LoginActivity
import com.app.bmspulsa.util.LogoutManager
import com.app.bmspulsa.util.SessionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutManagerTest {
    @get:Rule val backend = TestBackend()

    @After fun closeDb() = AppDatabaseTest.closeDatabase()

    @Test fun logoutEmptiesTheUsersDataAndOpensTheLoginScreen() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        backend.loggedInUser(50000)
        val db = AppDatabase.getDatabase(context)
        db.balanceDao().insert(BalanceEntity(1, 50000, 0, 0, 0, 1))
        db.mutasiDao().insertAll(listOf(MutasiSaldoEntity(0, 0, 1, "Deposit", 0.0, 50000.0, "credit", null, null, 50000.0, "2026-01-01")))
        db.transaksiDao().insertAll(listOf(TransaksiEntity("T1", 1, null, null, null, 0.0, null, null, null, null, null,
            10000.0, 10500.0, "Sukses", null, null, null, null, "2026-01-01")))
        db.notifDao().insert(NotifEntity(0, "Info", "Saldo masuk", System.currentTimeMillis()))
        db.fcmTokenDao().insert(FcmTokenEntity("tok", false))

        LogoutManager.logout(context)

        assertNull(db.balanceDao().get().first())
        assertEquals(0, db.mutasiDao().getAll().size + db.transaksiDao().getAllOnce().size + db.notifDao().countAll().first())
        assertEquals("tok", db.fcmTokenDao().get()!!.token)
        assertNull(SessionManager(context).token())
        assertEquals(LoginActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }
}
