// Stand-in for play-services-measurement's core (obfuscated in the SDK), with the members that the
// analytics branch of app/storage/InsertOrQueryCallable calls: an empty bundle and default
// consent settings (nothing here stores either), app info kept in memory, a client store, and a
// warning log.
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsCore {
    public final ClientStore clientStore = new ClientStore();
    private final Map<String, AppInfo> apps = new HashMap<>();
    private final Logger log = new Logger();
    private boolean ready;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public synchronized void ensureReady() {
        ready = true;
    }

    public synchronized Bundle getBundle(String appId) {
        checkReady();
        return new Bundle();
    }

    public synchronized ConsentSettings getConsentSettings(String appId) {
        return new ConsentSettings(100);
    }

    public synchronized AppInfo getAppInfo(AppSession session) {
        AppInfo info = apps.get(session.appId);
        if (info == null) {
            info = new AppInfo(java.util.UUID.randomUUID().toString());
            apps.put(session.appId, info);
        }
        return info;
    }

    public Logger getLog() {
        return log;
    }

    private void checkReady() {
        if (!ready) {
            throw new IllegalStateException("AnalyticsCore not ready");
        }
    }

    /** What getAppInfo returns. */
    public static final class AppInfo {
        private final String appInstanceId;

        public AppInfo(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }

    /** What getLog returns: one channel per level. */
    public static final class Logger {
        public final Channel warning = new Channel(Log.WARN);

        public static final class Channel {
            private final int priority;

            Channel(int priority) {
                this.priority = priority;
            }

            public void log(String message) {
                Log.println(priority, "FA", message);
            }
        }
    }
}
