// Stand-in for play-services-measurement's app metadata parcel (obfuscated in the SDK): the app id
// and the consent string it carries.
package analytics;

public final class AppSession {
    public final String appId;
    public final String consent;

    public AppSession(String appId, String consent) {
        this.appId = appId;
        this.consent = consent;
    }
}
