/*
 * Initializes Firebase when the application process starts and hands WorkManager a configuration
 * built from an empty builder.
 */
package com.app.bmspulsa.fcm;

import android.app.Application;

import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

public final class MyApp extends Application implements Configuration.Provider {
   @Override
   public final void onCreate() {
      super.onCreate();
      FirebaseApp.initializeApp(this);
   }

   /**
    * WorkManager starts on demand from this configuration.
    */
   @Override
   public Configuration getWorkManagerConfiguration() {
      return new Configuration.Builder().build();
   }
}
