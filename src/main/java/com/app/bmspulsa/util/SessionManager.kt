/*
 * Keeps the signed-in user's token and profile, the app-lock flag and PIN, and the stamps and
 * version numbers that pace background refreshes, all in the private "AUTH" SharedPreferences
 * file. Every instance reads and writes that same file, so instances built from different Contexts
 * share one state. Each refresh kind pairs a should... check with a save or update call. The check
 * compares a stored epoch-millisecond stamp with the current clock against a fixed window, and the
 * save or update call stamps the current time once a refresh has run. The force... methods reset a
 * stamp to 0 so that the next check passes. Writes go through the core-ktx edit block, which
 * applies asynchronously by default.
 */
package com.app.bmspulsa.util

import android.content.Context
import androidx.core.content.edit

class SessionManager(context: Context) {

    companion object {
        private const val KEY_APP_LOCK_ENABLED = "APP_LOCK_ENABLED"
        private const val KEY_APP_PIN = "APP_PIN"
      
        private const val KEY_LAST_SYNC_BALANCE = "LAST_SYNC_BALANCE"
        private const val KEY_LAST_SYNC_MUTASI = "LAST_SYNC_MUTASI"
        private const val KEY_LAST_SYNC_TRANSAKSI = "LAST_SYNC_TRANSAKSI"
        // Key untuk waktu cek terakhir pascabayar
        private const val KEY_PASCABAYAR_LAST_CHECK = "pascabayar_last_check"
        /**
         * 8 * 60 * 1000 gives 480,000 ms, the same window as shouldSyncSlow. It is held as an Int
         * and widened when compared with the Long time difference.
         */
        private const val CHECK_INTERVAL_MS = 8 * 60 * 1000 // 8 menit
        private const val KEY_PRABAYAR_LAST_CHECK = "prabayar_last_check"
        private const val KEY_APP_LOCK_ASKED = "APP_LOCK_ASKED"
    }
 
    private val prefs = context.getSharedPreferences("AUTH", Context.MODE_PRIVATE)

    fun isAppLockAsked(): Boolean =
        prefs.getBoolean(KEY_APP_LOCK_ASKED, false)

    fun setAppLockAsked() {
        prefs.edit { putBoolean(KEY_APP_LOCK_ASKED, true) }
    }

    
   /**
    * Writing 0 makes the next shouldSyncBalance return true, because the current time minus 0 far
    * exceeds 60,000 ms. forceSyncMutasi below does the same for shouldSyncMutasi.
    */
   fun forceSyncBalance() {
    prefs.edit {
        putLong(KEY_LAST_SYNC_BALANCE, 0)
    }
}
fun forceSyncMutasi() {
    prefs.edit {
        putLong(KEY_LAST_SYNC_MUTASI, 0)
    }
}

  
      fun shouldCheckPrabayar(): Boolean {
        val lastCheck = prefs.getLong(KEY_PRABAYAR_LAST_CHECK, 0)
        // The comparison is strict, so exactly 480,000 ms after the last check still gives false.
        // A stamp that was never written reads as 0, so the first call returns true.
        return System.currentTimeMillis() - lastCheck > CHECK_INTERVAL_MS
    }
    fun shouldCheckPascabayar(): Boolean {
        val lastCheck = prefs.getLong(KEY_PASCABAYAR_LAST_CHECK, 0)
        return System.currentTimeMillis() - lastCheck > CHECK_INTERVAL_MS
    }
    fun saveSession(
        token: String,
        name: String,
        email: String,
        balance: Long,
        picture: String,
       phone:String,
        address:String,
        createdAt:String,
        
        
    ) {
        prefs.edit {
            putString("TOKEN", token)
            putString("NAME", name)
            putString("EMAIL", email)
            putLong("BALANCE", balance)
            putString("PICTURE", picture)
            putString("PHONE", phone)
            putString("ADDRESS", address)
            putString("CREATED_AT", createdAt)
            
        }
    }

    fun token(): String? = prefs.getString("TOKEN", null)

    /**
     * Only the token and profile keys are removed. The app-lock flag, PIN, sync stamps and both
     * version numbers survive, so a login soon after can still find recent stamps and skip an
     * immediate refresh.
     */
    fun logout() {
        prefs.edit {
            remove("TOKEN")
            remove("NAME")
            remove("EMAIL")
            remove("BALANCE")
            remove("PICTURE")
            remove("PHONE")
            remove("ADDRESS")
            remove("CREATED_AT")
            
        }
    }

    fun saveBalance(balance: Long) {
        prefs.edit { putLong("BALANCE", balance) }
    }

    // 60 detik
    private fun shouldSyncFast(last: Long): Boolean =
        System.currentTimeMillis() - last > 60_000L

    // 2 menit
    private fun shouldSyncMedium(last: Long): Boolean =
        System.currentTimeMillis() - last > 120_000L

    // 8 menit
    private fun shouldSyncSlow(last: Long): Boolean =
        System.currentTimeMillis() - last > 480_000L

    /**
     * If the balance was last synced 45,000 ms ago, 45,000 > 60,000 is false. At 61,000 ms the
     * check returns true.
     */
    fun shouldSyncBalance(): Boolean {
        val last = prefs.getLong("LAST_SYNC_BALANCE", 0)
        return shouldSyncFast(last)
    }

    fun saveLastSyncBalance() {
        prefs.edit {
            putLong("LAST_SYNC_BALANCE", System.currentTimeMillis())
        }
    }

    fun shouldSyncMutasi(): Boolean {
        val last = prefs.getLong("LAST_SYNC_MUTASI", 0)
        return shouldSyncMedium(last)
    }

    fun saveLastSyncMutasi() {
        prefs.edit {
            putLong("LAST_SYNC_MUTASI", System.currentTimeMillis())
        }
    }

    fun balance(): Long =
        prefs.getLong("BALANCE", 0)

    /**
     * A missing key yields an empty string here. token() instead returns null, which lets callers
     * tell that no session exists.
     */
    fun name(): String? =
        prefs.getString("NAME", "")

    fun email(): String? =
        prefs.getString("EMAIL", "")

    fun picture(): String? =
        prefs.getString("PICTURE", "")

    fun phone(): String? =
        prefs.getString("PHONE", "")

    fun address(): String? =
        prefs.getString("ADDRESS", "")

    fun createdAt(): String? =
        prefs.getString("CREATED_AT", "")

    /**
     * Name, phone and address are written in one edit. The picture goes through a second edit only
     * when it is non-null, so passing null keeps the stored picture.
     */
    fun updateProfile(
        name: String,
        phone: String,
        address: String,
        picture: String?
    ) {

        // Update yang sederhana
        prefs.edit {
            putString("NAME", name)
            putString("PHONE", phone)
            putString("ADDRESS", address)
        }

        // Update picture sama seperti savePicture()
        if (picture != null) {
            savePicture(picture)
        }
    }

    fun saveLastSyncTransaksi() {
        prefs.edit {
            putLong(KEY_LAST_SYNC_TRANSAKSI, System.currentTimeMillis())
        }
    }

    /** True when the history was never loaded or was last loaded over 2 minutes ago. */
    fun shouldSyncTransaksi(): Boolean =
        shouldSyncMedium(prefs.getLong(KEY_LAST_SYNC_TRANSAKSI, 0))
    
    var isAppLockEnabled: Boolean
        get() = prefs.getBoolean(KEY_APP_LOCK_ENABLED, false)
        set(value) {
            prefs.edit { putBoolean(KEY_APP_LOCK_ENABLED, value) }
        }

   
fun updatePrabayarLastCheck() {
    prefs.edit {
        putLong(KEY_PRABAYAR_LAST_CHECK, System.currentTimeMillis())
    }
}
/**
 * The getter returns null until a PIN has been set. The setter stores the value as given.
 */
var appPin: String?
    get() = prefs.getString(KEY_APP_PIN, null)
    set(value) {
        prefs.edit { putString(KEY_APP_PIN, value) }
    }

fun updatePascabayarLastCheck() {
    prefs.edit { 
        putLong("pascabayar_last_check", System.currentTimeMillis()) 
    }
}
    /**
     * Both version numbers read as 0 until the matching save method has run, and reads and writes
     * use the same literal keys.
     */
    fun getPrabayarVersion(): Int = prefs.getInt("prabayar_version", 0)

    fun savePrabayarVersion(version: Int) {
        prefs.edit { putInt("prabayar_version", version) }
    }

    fun getPascabayarVersion(): Int = prefs.getInt("pascabayar_version", 0)

    fun savePascabayarVersion(version: Int) {
        prefs.edit { putInt("pascabayar_version", version) }
    }
    /**
     * Null is stored as an empty string, so picture() returns an empty string both after this call
     * and when no picture was ever saved.
     */
    fun savePicture(pic: String?) {
        prefs.edit {
            putString("PICTURE", pic ?: "")
        }
    }
}
