package com.app.bmspulsa.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.app.bmspulsa.util.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
   public static final ApiClient INSTANCE = new ApiClient();

   private ApiClient() {
   }

   /** The backend's base URL, the setting bmspulsa.api.url; its web pages are on the same server. */
   public static String baseUrl() { return System.getProperty("bmspulsa.api.url", "https://topup-store.example/api/"); }

   /**
    * Each call builds a new OkHttp client and Retrofit instance; nothing is cached.
    */
   public static ApiService create(Context context) {
      Context appContext = context.getApplicationContext();
      SessionManager session = new SessionManager(appContext);
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      logging.level(HttpLoggingInterceptor.Level.BASIC);
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Only the application context is handed on, so the interceptor can start activities without
      // holding on to a caller's activity.
      // The auth interceptor is added before logging, so logged requests already carry the added
      // headers.
      OkHttpClient client = builder.addInterceptor(new AuthInterceptor(appContext, session)).addInterceptor(logging).build();
      // Replies are handed to the callbacks on the main thread.
      Retrofit retrofit = (new Retrofit.Builder()).baseUrl(baseUrl()).client(client).callbackExecutor(ContextCompat.getMainExecutor(appContext)).addConverterFactory(GsonConverterFactory.create()).build();
      return retrofit.create(ApiService.class);
   }
}
