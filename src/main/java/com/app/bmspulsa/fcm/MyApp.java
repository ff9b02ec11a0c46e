package com.app.bmspulsa.fcm;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public final class MyApp extends Application {
   @Override
   public final void onCreate() {
      super.onCreate();
      FirebaseApp.initializeApp(this);
   }
}
