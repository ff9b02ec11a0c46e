package com.app.bmspulsa.shell

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import android.content.pm.PackageManager
import android.content.ComponentName
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzWmTmp {
    @Test fun a() = probe()
    @Test fun b() = probe()
    private fun probe() {
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        val pi = ctx.packageManager.getProviderInfo(ComponentName(ctx, androidx.startup.InitializationProvider::class.java), PackageManager.GET_META_DATA)
        println("WMTMP provider meta=" + pi.metaData?.keySet()?.map { it to pi.metaData.get(it) })
        println("WMTMP " + runCatching { WorkManager.getInstance(ctx) })
    }
}
