/*
 * Signs the user in with email and password. The device's stored push token is sent along, or an
 * empty string when none is stored. It can be opened with the email, the password and a message
 * already filled in. The login button starts a coroutine that reads the token from Room, then
 * enqueues the request. The response callback restores the button, and either saves the session
 * and moves on, or shows the server's error text. The other links only start their activities.
 */
package com.app.bmspulsa.ui.auth

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.bmspulsa.R
import com.app.bmspulsa.base.BaseActivity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.network.ApiService
import com.app.bmspulsa.network.LoginResponse
import com.app.bmspulsa.util.showPesan
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login with email and password (plus the stored FCM token); a successful login saves the session
 * and opens the main screen. RegisterActivity hands over autoEmail, autoPassword and showMessage.
 */
class LoginActivity : BaseActivity() {

    /**
     * Created on the first login tap, not when the screen opens.
     */
    private val apiService: ApiService by lazy { ApiClient.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val etEmail = findViewById<TextInputEditText>(R.id.etEmail)
        val etPassword = findViewById<TextInputEditText>(R.id.etPassword)
        val btnLogin = findViewById<MaterialButton>(R.id.btnLogin)

        // Each extra is applied only if present, and a blank message is not shown.
        intent.getStringExtra("autoEmail")?.let { etEmail.setText(it) }
        intent.getStringExtra("autoPassword")?.let { etPassword.setText(it) }
        intent.getStringExtra("showMessage")?.takeIf { it.isNotEmpty() }?.let { showPesan(it) }

        findViewById<TextView>(R.id.tvRegister).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        findViewById<MaterialButton>(R.id.btnGoogle).setOnClickListener {
            startActivity(Intent(this, GoogleLoginDummyActivity::class.java))
        }

        btnLogin.setOnClickListener {
            // Surrounding spaces are trimmed from the email but not from the password, so the
            // password is sent exactly as typed.
            val email = etEmail.text.toString().trim()
            val password = etPassword.text.toString()
            // One request at a time: the button comes back when the reply (or failure) arrives.
            btnLogin.isEnabled = false
            btnLogin.text = "Loading..."
            lifecycleScope.launch {
                // The token lookup is a suspend call, which is why the request is enqueued inside
                // the coroutine and not straight from the click listener.
                val fcmToken = AppDatabase.getDatabase(this@LoginActivity).fcmTokenDao().get()?.token ?: ""
                // Retrofit delivers these Android callbacks on the main thread, so they can touch
                // the button and views directly.
                apiService.login(email, password, fcmToken).enqueue(object : Callback<LoginResponse> {
                    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                        // Runs before the result is checked, so the button is restored on success
                        // and on failure alike.
                        btnLogin.isEnabled = true
                        btnLogin.text = "Masuk"
                        val body = response.body()
                        val data = body?.data
                        // All four conditions must hold. For example, an HTTP 200 reply with
                        // success false goes to the error branch, and its message is shown.
                        if (response.isSuccessful && body != null && body.success && data != null) {
                            val user = data.user
                            // The session is saved before navigating, so the next screen can read
                            // it.
                            getSession().saveSession(
                                data.token, user.name, user.email, user.balance.toLong(),
                                user.picture, user.phone, user.address, user.createdAt
                            )
                            goToMain()
                        } else {
                            showPesan(errorMessage(response), isError = true)
                        }
                    }

                    // Runs for network or parsing failures, where no HTTP response exists; the
                    // text includes the exception's message.
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        btnLogin.isEnabled = true
                        btnLogin.text = "Masuk"
                        showPesan("Koneksi gagal: ${t.message}", isError = true)
                    }
                })
            }
        }
    }

    /** The server's message: from the body, else from a JSON error body, else a generic text. */
    private fun errorMessage(response: Response<LoginResponse>): String {
        // A non-empty message in a successful body takes priority, which covers a 200 reply with
        // success false.
        response.body()?.message?.takeIf { it.isNotEmpty() }?.let { return it }
        return try {
            // An error body can be read only once, so it is kept in a local variable.
            val body = response.errorBody()?.string()
            // Only text containing a brace is parsed as JSON. For example, a 500 reply with a
            // plain-text body gives "Server error (500)", and {"message":"x"} gives x.
            if (!body.isNullOrEmpty() && body.trim().contains("{")) {
                // If the JSON has no message key, the default text is returned.
                JSONObject(body).optString("message", "Login gagal")
            } else {
                "Server error (${response.code()})"
            }
        } catch (e: Exception) {
            "Login gagal"
        }
    }
}
