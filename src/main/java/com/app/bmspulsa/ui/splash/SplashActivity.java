/*
 * Decides the first screen: MainActivity when the session holds a non-empty token, and
 * LoginActivity when the token is null or empty. The activity then closes itself.
 */
package com.app.bmspulsa.ui.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.base.BaseActivity;
import com.app.bmspulsa.ui.auth.LoginActivity;

import androidx.core.splashscreen.SplashScreen;

public final class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // The splash screen has to be installed before super.onCreate, as the splashscreen library
        // requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        String token = getSession().token();
        startActivity(token != null && token.length() != 0 ? new Intent(this, MainActivity.class) : new Intent(this, LoginActivity.class));
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }
}
