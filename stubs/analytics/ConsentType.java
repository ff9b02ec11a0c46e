// Stand-in for play-services-measurement's consent type enum (obfuscated in the SDK), as named by
// the analytics branch of app/storage/InsertOrQueryCallable.
package analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
