// Stand-in for play-services-measurement's per-app client store (obfuscated in the SDK): values
// kept by key.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class ClientStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized Object lookup(String key) {
        return values.get(key);
    }
}
