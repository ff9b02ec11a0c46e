// Stand-in for a play-services-measurement internal value object that has no public name in the
// SDK, so no real class can be named: what app/data/DeleteTaskCallable's last branch returns.
package metrics;

public final class MetricsValue {
    public final Object value;

    public MetricsValue(Object value) {
        this.value = value;
    }
}
