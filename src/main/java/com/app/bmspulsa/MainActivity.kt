package com.app.bmspulsa

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.app.bmspulsa.base.BaseActivity
import com.app.bmspulsa.util.AppPinLock

/**
 * The signed-in shell: header (BaseActivity) over the nav host whose graph starts at the
 * dashboard. With the app lock on, the PIN is asked first; leaving the PIN screen without the
 * right PIN closes the app.
 */
class MainActivity : BaseActivity() {

    /**
     * The launcher is registered during construction, which is before the activity is started, as
     * registerForActivityResult requires.
     */
    private val pinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK closes the activity, and that includes backing out of
        // the PIN screen.
        if (it.resultCode != RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireLogin()
        // requireLogin may already be finishing the activity. Returning here skips inflating the
        // layout.
        if (isFinishing) return
        setContentView(R.layout.activity_main)
        val session = getSession()
        // The PIN is asked only on a fresh start. A recreation with saved state does not ask
        // again.
        if (savedInstanceState == null && session.isAppLockEnabled && !session.appPin.isNullOrEmpty()) {
            AppPinLock.INSTANCE.show(this, pinLauncher)
        }
    }
}
