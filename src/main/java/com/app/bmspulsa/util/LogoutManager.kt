package com.app.bmspulsa.util

import android.content.Context
import android.content.Intent
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.ui.auth.LoginActivity

/**
 * Logout order: read the token before clearing the session, since session.logout() removes it and
 * the server call needs it.
 */
object LogoutManager {

    suspend fun logout(context: Context) {

        val session = SessionManager(context)
        val db = AppDatabase.getInstance(context)

        // 1) AMBIL TOKEN
        val token = session.token()

        // 2) LOGOUT KE SERVER (opsional, kegagalan diabaikan)
        try {
            // A missing or empty token skips the server call entirely; local data is still wiped.
            if (!token.isNullOrEmpty()) {
                ApiClient.create(context)
                    .logout("Bearer $token")
                    .execute()   // kalau sync
            }
        } catch (_: Exception) {
            // boleh dibiarkan kalau gagal
        }

        // 3) HAPUS SESSION
        session.logout()

        // 4) HAPUS SEMUA DATA ROOM
        db.balanceDao().clear()
        db.mutasiDao().clear()
        db.transaksiDao().clear()
        db.notifDao().clear()

        // 5) RESTART KE LOGIN
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back cannot return to screens of
        // the logged-out user.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
