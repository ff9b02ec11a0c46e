// Stand-in for com.google.firebase.messaging.RequestDeduplicator (package-private in Firebase
// Messaging): the in-flight token requests by key ("pending").
package messaging;

import java.util.HashMap;
import java.util.Map;

public final class PendingTaskRegistry {
    public final Map<String, Object> pending = new HashMap<>();
}
