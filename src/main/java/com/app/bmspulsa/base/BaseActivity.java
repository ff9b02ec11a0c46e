/*
 * Shared base for the app's screens. onCreate builds the SessionManager that most members read
 * through getSession. onPostCreate wires an optional header with a profile picture, a title and a
 * notification badge. onResume reloads the profile picture and, outside the login and register
 * screens, points PrinterManager at this screen and tries to reconnect a printer. The Room
 * database is opened lazily on the first getDb call.
 */
package com.app.bmspulsa.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.printer.PrinterManager;
import com.app.bmspulsa.ui.auth.LoginActivity;
import com.app.bmspulsa.ui.auth.RegisterActivity;
import com.app.bmspulsa.util.SessionManager;
import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate; reading it through getSession before then throws an uninitialized-property
     * exception.
     */
    protected SessionManager session;
    private ImageView imgProfile;
    private TextView tvTitle;
    /**
     * Package-visible so NotifBadgeUpdater can write the badge; stays null when the layout has no
     * header or the header has no badge view.
     */
    TextView tvNotifBadge;
    private View header;
    private View notifContainer;
    /**
     * Kotlin's default lazy is synchronized, so the database is built once, on the first getDb
     * call, even if several threads ask at the same time.
     */
    private final kotlin.Lazy<AppDatabase> db = kotlin.LazyKt.lazy(() -> AppDatabase.getDatabase(this));

    public static final AppDatabase getDb(BaseActivity activity) {
        return activity.db.getValue();
    }

    public final void initHeaderIfExists() {
        // Screens without a layout_header view skip all header setup, leaving every header field
        // null so the later header methods quietly do nothing.
        View headerView = findViewById(R.id.layout_header);
        if (headerView != null) {
            this.header = headerView;
            this.tvTitle = headerView.findViewById(R.id.tvTitle);
            this.imgProfile = this.header != null ? this.header.findViewById(R.id.imgProfile) : null;
            this.notifContainer = this.header != null ? this.header.findViewById(R.id.notifContainer) : null;
            this.tvNotifBadge = this.header != null ? this.header.findViewById(R.id.tvNotifBadge) : null;
            ImageView imageView = this.imgProfile;
            if (imageView != null) {
                String picture = getSession().picture();
                // The same default drawable serves as the placeholder while loading and as the
                // fallback when the session picture fails to load.
                Glide.with(this).load(picture)
                        .placeholder(R.drawable.profile_photo)
                        .error(R.drawable.profile_photo)
                        .into(imageView);
                // Mode 0 toggles the profile screen; mode 1 below opens notifications.
                imageView.setOnClickListener(new NavClickListener(this, 0));
            }
            View notifView = this.notifContainer;
            if (notifView != null) {
                notifView.setOnClickListener(new NavClickListener(this, 1));
            }
            // Runs NotifCountCollector with this activity in the lifecycle scope, so the coroutine
            // is cancelled when the activity is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifCountCollector(this, null));
        }
    }

    public final void logout() {
        // The session is cleared before leaving; finishAffinity then closes this activity and
        // those below it in the task, so Back cannot return to signed-in screens.
        getSession().logout();
        startActivity(new Intent(this, LoginActivity.class));
        finishAffinity();
    }

    public final void refreshProfileImage() {
        ImageView imageView = this.imgProfile;
        // Does nothing on screens whose header has no profile image, or before initHeaderIfExists
        // has run.
        if (imageView != null) {
            String picture = getSession().picture();
            RequestBuilder<Drawable> request = Glide.with(this).load(picture)
                    .placeholder(R.drawable.profile_photo)
                    .error(R.drawable.profile_photo);
            // A time-based signature forces the image to reload
            request.signature(new ObjectKey(System.currentTimeMillis()))
                    .into(imageView);
        }
    }

    public final void requireLogin() {
        String token = getSession().token();
        // Both a null token and an empty token count as signed out, and the login screen then
        // replaces the stack.
        if (token == null || token.length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
        }
    }

    /**
     * Hook for subclasses; returning null leaves PrinterManager's current status view unchanged in
     * onResume.
     */
    public TextView getPrinterStatusTextView() {
        return null;
    }

    public final SessionManager getSession() {
        SessionManager session = this.session;
        if (session != null) {
            return session;
        }
        // Kotlin-style lateinit check that throws when setSession has not run yet, i.e. before
        // onCreate.
        Intrinsics.throwUninitializedPropertyAccessException("session");
        throw null;
    }

    public final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    public final void hideHeader() {
        View view = this.header;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before onPostCreate and onResume, which both read the session.
        setSession(new SessionManager(this));
        // A light status bar, giving dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Runs after the subclass's onCreate has set its content view, so findViewById can find
        // the header.
        initHeaderIfExists();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProfileImage();
        if (!(this instanceof LoginActivity) && !(this instanceof RegisterActivity)) {
            try {
                TextView printerStatusTextView = getPrinterStatusTextView();
                if (printerStatusTextView != null) {
                    PrinterManager.INSTANCE.setStatusTextView(printerStatusTextView);
                }
                PrinterManager printerManager = PrinterManager.INSTANCE;
                // The saved printer is tried first; autoConnect is attempted only if the manager
                // does not report ready right after that call.
                printerManager.connectSavedPrinter(this, PrinterCallbacks.onSavedPrinter);
                if (!printerManager.isReady()) {
                    printerManager.autoConnect(this, PrinterCallbacks.onAutoConnect);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setHeaderTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView textView = this.tvTitle;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public final void setSession(SessionManager session) {
        Intrinsics.checkNotNullParameter(session, "<set-?>");
        this.session = session;
    }

    /**
     * Unlike setHeaderTitle, this also makes the header visible again after hideHeader.
     */
    public final void showHeader(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        View view = this.header;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        TextView textView = this.tvTitle;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public final void showPrinterChooser() {
        try {
            // Exceptions from the chooser dialog are printed and ignored, as in onResume.
            PrinterManager.INSTANCE.showDeviceDialog(this, PrinterCallbacks.onDeviceChosen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
