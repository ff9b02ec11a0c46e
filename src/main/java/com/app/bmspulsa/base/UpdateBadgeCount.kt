/*
 * Watches the notification count in the database and hands each emitted value, on the main thread,
 * to NotifBadgeUpdater.
 */
package com.app.bmspulsa.base

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

private suspend fun BaseActivity.updateBadgeCount() {
    // collectLatest cancels work on an older count once a newer count arrives.
    BaseActivity.getDb(this).notifDao().countAll().collectLatest {
        withContext(Dispatchers.Main) {
            suspendCoroutineUninterceptedOrReturn { continuation -> NotifBadgeUpdater(this@updateBadgeCount, null).invoke(it, continuation) }
        }
    }
}
