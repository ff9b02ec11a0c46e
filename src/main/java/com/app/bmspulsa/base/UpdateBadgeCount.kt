package com.app.bmspulsa.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Each new count emitted by countAll cancels any badge refresh still running for the previous one.
 */
private suspend fun BaseActivity.updateBadgeCount() {
    db.e().countAll().collectLatest {
        // The badge is a view, so the refresh is switched onto the main thread.
        withContext(Dispatchers.Main) {
            NotifBadgeUpdater(this@updateBadgeCount).updateCount()
        }
    }
}
