/*
 * Shows the server's forgot-password web page inside a WebView with JavaScript and DOM storage
 * enabled. The back button first walks the page history and only then leaves the activity.
 */
package com.app.bmspulsa.ui.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseActivity;
import com.app.bmspulsa.network.ApiClient;

import okhttp3.HttpUrl;

public final class ForgotPasswordActivity extends BaseActivity {
   private WebView webView;

   @Override
   @SuppressLint({"SetJavaScriptEnabled"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_forgot_password);
      this.webView = this.findViewById(R.id.webViewForgot);
      // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to a
      // browser.
      this.webView.setWebViewClient(new WebViewClient());
      WebSettings settings = this.webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      settings.setLoadsImagesAutomatically(true);
      // Plain-http resources are never loaded into the page.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      this.webView.loadUrl(HttpUrl.get(ApiClient.baseUrl()).resolve("/forgot-password").toString());
      this.getOnBackPressedDispatcher()
         .addCallback(
            this,
            new OnBackPressedCallback(true) {
               @Override
               public void handleOnBackPressed() {
                  if (ForgotPasswordActivity.this.webView.canGoBack()) {
                     ForgotPasswordActivity.this.webView.goBack();
                  } else {
                     // hand the back press on to the default handling
                     this.setEnabled(false);
                     // Disabling this callback first makes the dispatcher skip it and fall through
                     // to the next handler or the default one, instead of calling this method
                     // again in a loop.
                     ForgotPasswordActivity.this.getOnBackPressedDispatcher().onBackPressed();
                  }
               }
            }
         );
   }

   @Override
   public void onDestroy() {
      // The WebView is destroyed before the activity's own teardown so its resources are released
      // while the view still exists.
      this.webView.destroy();
      super.onDestroy();
   }
}
