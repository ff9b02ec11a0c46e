// Stand-in for play-services-measurement's consent settings (obfuscated in the SDK): the state of
// each ConsentType, parsed from a consent string "G1" + one character per type in enum order
// ('1' granted, '0' denied, anything else unset). Unset counts as granted.
package analytics;

import java.util.EnumMap;
import java.util.Map;

public final class ConsentSettings {
    public final int source;
    private final Map<ConsentType, Boolean> states = new EnumMap<>(ConsentType.class);

    public ConsentSettings(int source) {
        this.source = source;
    }

    public static ConsentSettings fromValue(int source, String consent) {
        ConsentSettings settings = new ConsentSettings(source);
        if (consent != null && consent.startsWith("G1")) {
            ConsentType[] types = ConsentType.values();
            for (int i = 0; i < types.length && i + 2 < consent.length(); i++) {
                char c = consent.charAt(i + 2);
                if (c == '1' || c == '0') {
                    settings.states.put(types[i], c == '1');
                }
            }
        }
        return settings;
    }

    public boolean isGranted(ConsentType type) {
        Boolean state = states.get(type);
        return state == null || state;
    }
}
