/*
 * Shows a screen whose only button displays a short notice through showPesan and then hands the
 * Google accounts web page to whichever app handles web links, so any sign-in happens outside this
 * app and nothing is returned to this screen.
 */
package com.app.bmspulsa.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.app.bmspulsa.R
import com.app.bmspulsa.base.BaseActivity
import com.app.bmspulsa.util.showPesan
import com.google.android.material.button.MaterialButton

class GoogleLoginDummyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_dummy)

        // Tombol membuka halaman Google Sign-In di browser
        val btnGoogle = findViewById<MaterialButton>(R.id.btnGoogleDummy)

        // The notice is shown before the intent is launched, so it appears just as the browser
        // takes over.
        btnGoogle.setOnClickListener {
            showPesan("Redirect ke Google Sign-In\u2026")

            val url = "https://accounts.google.com"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }
}
