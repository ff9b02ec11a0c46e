/*
 * Drives the login screen's three links, the forgot-password page and the Google placeholder under
 * Robolectric, and checks each one through the intent the activity asks to start next. Each test
 * runs against the TestBackend rule, and the forgot-password page address is derived from that
 * server's URL. The fetch helper sends real OkHttp calls to the same page, so the server's replies
 * can be checked apart from the WebView. The Back test depends on the order of the pushed history
 * entries: with a second entry present, the first Back press stays inside the activity.
 */
package com.app.bmspulsa.shell

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import com.app.bmspulsa.R
import com.app.bmspulsa.testutil.*
import com.app.bmspulsa.ui.auth.ForgotPasswordActivity
import com.app.bmspulsa.ui.auth.GoogleLoginDummyActivity
import com.app.bmspulsa.ui.auth.LoginActivity
import com.app.bmspulsa.ui.auth.RegisterActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screen's links, the forgot-password web page and the Google placeholder. */
@RunWith(RobolectricTestRunner::class)
class AuthLinksTest {
    /**
     * Started before each test and stopped after it, so users seeded in one test never appear in
     * another.
     */
    @get:Rule
    val backend = TestBackend()

    @Test
    fun loginLinksOpenTheirScreens() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tvForgotPassword)
        // nextStartedActivity removes the intent it returns, so each assertion sees only the start
        // caused by the click just before it.
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        login.click(R.id.btnGoogle)
        assertEquals(GoogleLoginDummyActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        login.click(R.id.tvRegister)
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun forgotPasswordLoadsPageAndBackLeaves() {
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup()
        val web = controller.get().findViewById<WebView>(R.id.webViewForgot)
        // The page sits beside the API path: every "/api/" in the server URL is replaced by
        // "/forgot-password".
        val page = backend.url().replace("/api/", "/forgot-password")
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // A plain GET returns the form, recognised here by its email input.
        assertTrue(fetch(page, null).second.contains("name=\"email\""))
        backend.addUser("Budi Santoso", "budi@example.com", "rahasia123", 0)
        // A POST with a seeded email gets the sent message, while an unknown email below gets a
        // 404 with the not-found text.
        assertTrue(fetch(page, "budi@example.com").second.contains("Link reset password telah dikirim"))
        val unknown = fetch(page, "siapa@example.com")
        assertEquals(404, unknown.first)
        assertTrue(unknown.second.contains("Email tidak ditemukan"))
        // a second page in the web history: Back steps to the first page before leaving
        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory("$page#sent")
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertFalse(controller.get().isFinishing)
        // The first press only stepped back in the web history; this second press has no earlier
        // page to go to, so it finishes the activity.
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
    }

    /** The page's code and text, for a GET or (with [email]) the form's POST. */
    private fun fetch(url: String, email: String?): Pair<Int, String> {
        val request = Request.Builder().url(url)
        if (email != null) request.post(FormBody.Builder().add("email", email).build())
        // execute runs synchronously on the test thread, and use closes the response once the code
        // and the body text have been read.
        return OkHttpClient().newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun googlePlaceholderOpensBrowser() {
        val google = Robolectric.buildActivity(GoogleLoginDummyActivity::class.java).setup().get()
        google.click(R.id.btnGoogleDummy)
        // The one click shows this toast and also starts the browser intent checked below; the
        // text ends in a single ellipsis character, not three dots.
        assertEquals("Redirect ke Google Sign-In\u2026", ShadowToast.getTextOfLatestToast())
        val browser = shadowOf(google).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://accounts.google.com", browser.dataString)
    }
}
