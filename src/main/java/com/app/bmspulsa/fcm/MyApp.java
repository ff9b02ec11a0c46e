package com.app.bmspulsa.fcm;

import android.app.Application;

import f7.g_2;

public final class MyApp extends Application {
   @Override
   public final void onCreate() {
      super.onCreate();
      g_2.e(this);
   }
}
