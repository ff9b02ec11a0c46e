// Stand-in for com.google.firebase.messaging.RequestDeduplicator under the renamed name
// "messaging.PendingTaskRegistry": the in-flight token requests by key ("pending").
package messaging;

import java.util.HashMap;
import java.util.Map;

public final class PendingTaskRegistry {
    public final Map<String, Object> pending = new HashMap<>();
}
