// Stand-in for play-services-measurement's service wrapper (obfuscated in the SDK) that reaches
// its AnalyticsCore through the field "core".
package analytics;

public final class AnalyticsHost {
    public final AnalyticsCore core;

    public AnalyticsHost(AnalyticsCore core) {
        this.core = core;
    }
}
