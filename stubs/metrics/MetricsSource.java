// Stand-in for a play-services-measurement internal (obfuscated in the SDK) whose "value" the
// branch merged into app/data/DeleteTaskCallable wraps in a measurement t5_2.
package metrics;

public final class MetricsSource {
    public final Object value;

    public MetricsSource(Object value) {
        this.value = value;
    }
}
