package com.app.bmspulsa.testutil;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.util.SessionManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared test harness: {@code @Rule public TestBackend backend = new TestBackend();} starts the
 * backend stand-in on a free 127.0.0.1 port before each test and points the app's ApiClient at it
 * (System property bmspulsa.api.url); it stops the server after the test.
 */
public class TestBackend extends ExternalResource {
    public static final String API_URL_PROPERTY = "bmspulsa.api.url";
    private BackendServer server;

    @Override
    protected void before() {
        closeDatabase();
        server = BackendServer.start(0);
        System.setProperty(API_URL_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        closeDatabase();
        server.stop();
        System.clearProperty(API_URL_PROPERTY);
    }

    /** The database singleton outlives Robolectric's per-test application: each test opens its own. */
    public static void closeDatabase() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    public String url() {
        return server.url();
    }

    public BackendServer server() {
        return server;
    }

    /** Seeds an account in the stand-in. */
    public BackendServer.User addUser(String name, String email, String password, long balance) {
        BackendServer.User u = server.addUser(name, email, password, balance);
        u.phone = "081234567890";
        u.address = "Jl. Merdeka 1";
        return u;
    }

    /** Issues a token in the stand-in and writes the session as LoginActivity's saveSession does. */
    public String login(BackendServer.User u) {
        String token = server.issueToken(u);
        Context context = ApplicationProvider.getApplicationContext();
        new SessionManager(context).saveSession(token, u.name, u.email, u.balance, u.picture, u.phone, u.address, u.createdAt);
        return token;
    }

    /** A seeded account with this balance, logged in. */
    public BackendServer.User loggedInUser(long balance) {
        BackendServer.User u = addUser("Budi Santoso", "budi@example.com", "rahasia123", balance);
        login(u);
        return u;
    }

    public long balance(BackendServer.User u) {
        synchronized (server) {
            return u.balance;
        }
    }

    public List<BackendServer.Trx> transactions(BackendServer.User u) {
        return server.transactions(u);
    }

    public List<BackendServer.Mutasi> mutasi(BackendServer.User u) {
        return server.mutasi(u);
    }

    /** Idles the main looper until cond holds (Retrofit replies arrive from OkHttp's thread); fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("condition not met within 10 s");
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
    }
}
