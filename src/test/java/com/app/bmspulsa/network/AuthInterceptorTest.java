/*
 * Checks what the app does when the backend rejects a revoked token. A balance request goes
 * through the client built by ApiClient.create and gets a 401. The test then expects the stored
 * session to be cleared and LoginActivity to be started as a fresh task. The TestBackend rule
 * supplies the logged-in user and the server that revokes the token, and the test polls until the
 * asynchronous callback has stored its response.
 */
package com.app.bmspulsa.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.model.BalanceResponse;
import com.app.bmspulsa.testutil.TestBackend;
import com.app.bmspulsa.ui.auth.LoginActivity;
import com.app.bmspulsa.util.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void revokedTokenGets401ClearsSessionAndOpensLogin() {
        Application app = ApplicationProvider.getApplicationContext();
        backend.loggedInUser(50_000);
        SessionManager session = new SessionManager(app);
        // The session is read after loggedInUser, so the token revoked here is the same one the
        // request sends below.
        backend.server().revoke(session.token());

        // Holds the response handed to the callback so that the polling loop below can read it.
        AtomicReference<Response<BalanceResponse>> reply = new AtomicReference<>();
        ApiClient.create(app).getBalance("Bearer " + session.token()).enqueue(new Callback<BalanceResponse>() {
            @Override public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) { reply.set(response); }
            @Override public void onFailure(Call<BalanceResponse> call, Throwable t) { throw new AssertionError(t); }
        });
        TestBackend.waitFor(() -> reply.get() != null);

        assertEquals(401, reply.get().code());
        assertNull(session.token());
        // A cleared session reports an empty name rather than null, unlike the token.
        assertEquals("", session.name());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags together make LoginActivity replace the whole task, so back cannot return to
        // the screen that made the request.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
