// Stand-in for a play-services-measurement internal that has no public name in the SDK, so no real
// class can be named: its "value" is what app/data/DeleteTaskCallable's last branch wraps in a
// MetricsValue.
package metrics;

public final class MetricsSource {
    public final Object value;

    public MetricsSource(Object value) {
        this.value = value;
    }
}
