/*
 * Adds a bearer token and a JSON Accept header to each outgoing request. On a 401 reply it logs
 * the session out and opens the login screen as a fresh task. The token is read from the session
 * on every request, so a changed token applies from the next call.
 */
package com.app.bmspulsa.network;

import android.content.Context;
import android.content.Intent;

import com.app.bmspulsa.ui.auth.LoginActivity;
import com.app.bmspulsa.util.SessionManager;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
   private final Context context;
   private final SessionManager session;

   public AuthInterceptor(Context context, SessionManager session) {
      this.context = context;
      this.session = session;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      String token = this.session.token();
      Request.Builder builder = chain.request().newBuilder();
      // A null or empty token sends the request without an Authorization header.
      if (token != null && token.length() != 0) {
         builder.addHeader("Authorization", "Bearer " + token);
      }

      builder.addHeader("Accept", "application/json");
      Response response = chain.proceed(builder.build());
      // The 401 response is still returned, so the caller's callback runs as well.
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
         this.session.logout();
         Intent intent = new Intent(this.context, LoginActivity.class);
         // NEW_TASK is required when starting from a non-activity context.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         this.context.startActivity(intent);
      }

      return response;
   }
}
