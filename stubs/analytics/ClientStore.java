// Stand-in for play-services-measurement's per-app client store (obfuscated in the SDK): nothing
// here puts a value in it, so every lookup finds none.
package analytics;

public final class ClientStore {
    public Object lookup(String key) {
        return null;
    }
}
