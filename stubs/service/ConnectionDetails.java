// Stand-in for play-services-basement's ConnectionInfo (Bundle, Feature[], count,
// ConnectionTelemetryConfiguration), an internal class with package-private fields.
package service;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ConnectionDetails {
    public Bundle extras;
    public Feature[] features;
    public int count;
    public ConnectionTelemetryConfiguration config;
}
