/*
 * Starts a local backend server, runs the app from its splash screen and prints what the first
 * screen after it shows. The server URL goes into a system property before any activity is built.
 * The finally block stops the server whether or not the launch succeeds. collectText walks the
 * decor view tree depth-first to gather the visible text for the report.
 */
package com.app.bmspulsa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.bmspulsa.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The README's start command (not part of `mvn test`): starts the backend stand-in on 127.0.0.1,
 * points the app at it, launches SplashActivity under Robolectric, follows it to the screen it
 * opens and reports that screen's name, its visible text and a screenshot (target/screen.png).
 * Port: -Dbackend.port (0 = any free port).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Integer.getInteger falls back to 0 when the property is absent or not a number.
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("bmspulsa.api.url", server.url());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Robolectric does not start the next activity by itself, so the intent the splash
            // fired is read back here. If the splash started nothing, next is null and the run
            // fails on the following line.
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs main-thread work posted during setup, so views filled afterwards are in the
            // tree before it is read and drawn.
            ShadowLooper.idleMainLooper();
            View root = screen.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            // Width and height are clamped to at least 1 because Bitmap.createBitmap rejects a
            // zero size, which a root that was never laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            // Creates the target directory when absent, so the output stream can open.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Backend stand-in: " + server.url());
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Visible text:" + text);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * An invisible or gone view is skipped together with all its children. A TextView with empty
     * text contributes its hint instead, and adds nothing when both are empty. Each piece starts
     * on a new indented line, in tree order.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence s = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (s != null && s.length() > 0) out.append("\n  ").append(s);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
