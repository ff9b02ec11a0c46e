/*
 * Logs out from the settings menu and checks what is cleared and what survives. Before launch it
 * fills three Room tables through suspend DAO methods, called from Java with runBlocking and a
 * lambda that receives the continuation. After the confirm dialog it waits for the login screen,
 * then checks the started intent, the cleared session, the server's token map and each table:
 * notifications and balance emptied, the FCM token row kept.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.database.NotifDao;
import com.app.bmspulsa.testutil.TestBackend;
import com.app.bmspulsa.ui.auth.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.entity.BalanceEntity;
import app.entity.FcmTokenEntity;
import app.entity.NotifEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void logoutFromSettingsEndsAtLoginWithSessionAndTablesCleared() throws Exception {
        backend.loggedInUser(0);
        // Read before logout, because the session no longer holds it afterwards and the server
        // check below needs it.
        String token = session().token();
        Application app = ApplicationProvider.getApplicationContext();
        NotifDao notifDao = AppDatabase.getDatabase(app).notifDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> notifDao.insert(new NotifEntity(0, "Promo", "Diskon pulsa", System.currentTimeMillis()), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabase.getDatabase(app).balanceDao().insert(new BalanceEntity(1, 5_000, 0, 0, 0, 1L), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabase.getDatabase(app).fcmTokenDao().insert(new FcmTokenEntity("tok", false), cont));
        MainActivity activity = launch();
        openSettings(activity);

        click(activity, R.id.menuLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the intent, since a captured local must be
        // effectively final.
        Intent[] login = new Intent[1];
        // Polls until a started intent appears; the first one found is the one checked below.
        TestBackend.waitFor(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(session().token());
        assertEquals("", session().name());
        assertFalse(backend.server().tokens.containsKey(token));
        // countAll returns a flow, and first takes its first emitted value.
        Integer count = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(notifDao.countAll(), cont));
        assertEquals(0, count.intValue());
        // The balance table is checked with a raw query and a cursor count instead of a DAO read.
        assertEquals(0, AppDatabase.getDatabase(app).query("SELECT * FROM balance", null).getCount());
        FcmTokenEntity kept = (FcmTokenEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabase.getDatabase(app).fcmTokenDao().get(cont));
        // The FCM token row outlives logout.
        assertEquals("tok", kept.token);
    }
}
