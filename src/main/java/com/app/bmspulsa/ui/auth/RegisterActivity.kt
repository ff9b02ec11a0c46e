/*
 * Registers a new account. The referral field is checked against the server, either at once when
 * the screen is opened with a "referral_code" extra or half a second after the user stops typing,
 * and checkReferralCode writes the verdict into one status view. The register button validates the
 * form, locks itself, reads the stored FCM token from the local database, and sends a
 * RegisterRequest through Retrofit. Both Retrofit callbacks unlock the button again. On success
 * the email, password and server message are passed to LoginActivity and this screen closes.
 */
package com.app.bmspulsa.ui.auth

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.bmspulsa.R
import com.app.bmspulsa.base.BaseActivity
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.model.CheckReferralResponse
import com.app.bmspulsa.model.RegisterRequest
import com.app.bmspulsa.model.RegisterResponse
import com.app.bmspulsa.network.ApiClient
import com.app.bmspulsa.network.ApiService
import com.app.bmspulsa.util.showPesan
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : BaseActivity() {

    companion object {
        private const val TAG = "RegisterActivity"
    }

    /**
     * Built on first use rather than during construction, so the Activity is fully set up by the
     * time it is passed to ApiClient.create.
     */
    private val apiService: ApiService by lazy { ApiClient.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        val etName = findViewById<TextInputEditText>(R.id.etName)
        val etEmail = findViewById<TextInputEditText>(R.id.etEmail)
        val etPhone = findViewById<TextInputEditText>(R.id.etPhone)
        val etAddress = findViewById<TextInputEditText>(R.id.etAddress)
        val etPassword = findViewById<TextInputEditText>(R.id.etPassword)
        val etReferral = findViewById<TextInputEditText>(R.id.etReferral)
        val tvReferralStatus = findViewById<TextView>(R.id.tvReferralStatus)
        val btnRegister = findViewById<MaterialButton>(R.id.btnRegister)
        val tvLogin = findViewById<TextView>(R.id.tvLoginLink)
        // ===== Auto isi kode referral dari intent =====
        val referralFromIntent = intent.getStringExtra("referral_code")
        // The prefilled text is set before the TextWatcher below is attached, so it does not start
        // a second delayed check; the direct call here is the only check for that code.
        if (!referralFromIntent.isNullOrEmpty()) {
            etReferral.setText(referralFromIntent)
            // Langsung cek kode pakai API
            checkReferralCode(referralFromIntent, tvReferralStatus)
        }

        // finish() removes this screen, so pressing back from the login screen does not return
        // here.
        tvLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        // ===== TextWatcher untuk validasi kode referral =====
        etReferral.addTextChangedListener(object : TextWatcher {
            // Holds the pending delayed check. Cancelling it only stops a check that is still
            // waiting in its delay; a request that has already been enqueued still delivers its
            // callback.
            private var searchJob: Job? = null
            override fun afterTextChanged(s: Editable?) {
                val code = s.toString().trim()
                // Clearing the field drops any pending check and hides the old verdict instead of
                // leaving it on screen.
                if (code.isEmpty()) {
                    searchJob?.cancel()
                    tvReferralStatus.visibility = View.GONE
                    return
                }
                searchJob?.cancel()
                // Debounce: typing "AB" and then "ABC" within 500 ms cancels the first job during
                // its delay, so only "ABC" is sent. lifecycleScope also cancels the job when the
                // Activity is destroyed.
                searchJob = lifecycleScope.launch {
                    delay(500)
                    checkReferralCode(code, tvReferralStatus)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        btnRegister.setOnClickListener {
            // A second tap while a request is in flight does nothing.
            if (!btnRegister.isEnabled) return@setOnClickListener

            val name = etName.text.toString().trim()
            val email = etEmail.text.toString().trim()
            val phone = etPhone.text.toString().trim()
            val address = etAddress.text.toString().trim()
            // The password is not trimmed, so leading and trailing spaces remain part of it.
            val password = etPassword.text.toString()
            val referredByCode = etReferral.text.toString().trim()

            // Address and referral code may be left empty; only these four fields are required.
            if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || password.isEmpty()) {
                showPesan("Lengkapi semua data", isError = true)
                return@setOnClickListener
            }
            showPesan("Mendaftarkan akun...", isError = false)
            // The button stays locked until onResponse or onFailure restores it.
            btnRegister.isEnabled = false
            btnRegister.text = "Loading..."

            lifecycleScope.launch {
                // When no token row has been saved, tokenEntity is null and the request is sent
                // with a null fcmToken.
                val tokenEntity = AppDatabase.getInstance(this@RegisterActivity)
                    .fcmTokenDao()
                    .get()

                val fcmToken = tokenEntity?.token

                val request = RegisterRequest(
                    name = name,
                    email = email,
                    password = password,
                    passwordConfirmation = password,
                    phone = phone,
                    address = address,
                    fcmToken = fcmToken,
                    referralCode = if (referredByCode.isNotEmpty()) referredByCode else null
                )

                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // they can update views directly.
                apiService.register(request).enqueue(object : Callback<RegisterResponse> {
                    override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
                        btnRegister.isEnabled = true
                        btnRegister.text = "Daftar"

                        val apiResponse = response.body()

                        // Success needs an HTTP 2xx, a parsed body and status true. A body with
                        // null data is still treated as an error, and the user stays on this
                        // screen.
                        if (response.isSuccessful && apiResponse != null && apiResponse.status) {
                            if (apiResponse.data == null) {
                                showPesan("Data kosong dari server", isError = true)
                            } else {
                                showPesan(apiResponse.message, isError = false)
                                val intent = Intent(this@RegisterActivity, LoginActivity::class.java).apply {
                                    putExtra("autoEmail", email)
                                    putExtra("autoPassword", password)
                                    putExtra("showMessage", apiResponse.message)
                                }
                                this@RegisterActivity.startActivity(intent)
                                finish()
                            }
                        } else {
                            // Error text, traced: a body of {"message":"X"} yields "X". JSON
                            // without a message yields "Registrasi gagal". An empty or plain-text
                            // body with code 500 yields "Server error (500)". A 2xx reply whose
                            // status is false usually has no error body, so it yields "Server
                            // error (200)".
                            val errorText: String = try {
                                val body = response.errorBody()?.string()
                                // Requiring a "{" keeps HTML or plain-text bodies away from
                                // JSONObject. If parsing still throws, the catch falls back to the
                                // parsed body's message or the default text.
                                if (!body.isNullOrEmpty() && body.trim().contains("{")) {
                                    val json = JSONObject(body)
                                    json.optString("message", "Registrasi gagal")
                                } else {
                                    "Server error (${response.code()})"
                                }
                            } catch (e: Exception) {
                                apiResponse?.message ?: "Registrasi gagal"
                            }

                            showPesan(errorText, isError = true)
                            Log.e(TAG, "Error Response: $errorText")
                        }

                    }

                    // Called when no HTTP response was received, for example on a network error,
                    // so no server message is available.
                    override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                        btnRegister.isEnabled = true
                        btnRegister.text = "Daftar"
                        showPesan("Koneksi gagal: ${t.message}", isError = true)
                    }
                })

            }
        }
    }

    // ===== Fungsi cek kode referral =====
    private fun checkReferralCode(code: String, statusView: TextView) {
        // Sends the code and shows the verdict in statusView. Any HTTP response makes the view
        // visible. Only a network failure hides it.
        apiService.checkReferral(code).enqueue(object : Callback<CheckReferralResponse> {
            override fun onResponse(
                call: Call<CheckReferralResponse>,
                response: Response<CheckReferralResponse>
            ) {
                statusView.visibility = View.VISIBLE
                // A null body compares as not true and lands in the not-found branch.
                if (response.isSuccessful && response.body()?.status == true) {
                    statusView.text = "Kode tersedia: (${response.body()?.uplineName})"
                    statusView.setTextColor(Color.parseColor("#4CAF50")) // hijau
                } else {
                    statusView.text = "Kode tidak ditemukan"
                    statusView.setTextColor(Color.RED)
                }
            }

            override fun onFailure(call: Call<CheckReferralResponse>, t: Throwable) {
                // With no answer from the server, no verdict is shown at all rather than a
                // misleading "not found".
                statusView.visibility = View.GONE
            }
        })
    }

}
