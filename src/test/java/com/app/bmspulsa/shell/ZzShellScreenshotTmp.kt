package com.app.bmspulsa.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.testutil.TestBackend
import com.app.bmspulsa.ui.auth.LoginActivity
import com.app.bmspulsa.util.PinLockActivity
import com.app.bmspulsa.ui.auth.RegisterActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ZzShellScreenshotTmp {
    @get:Rule val backend = TestBackend()
    private fun shot(a: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val v = a.window.decorView
        val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        FileOutputStream(File("/tmp/shell-shot-$name.png")).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test fun shots() {
        shot(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), "login")
        shot(Robolectric.buildActivity(RegisterActivity::class.java).setup().get(), "register")
        shot(Robolectric.buildActivity(PinLockActivity::class.java).setup().get(), "pin")
        backend.loggedInUser(125000)
        shot(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "main")
    }
}
