// Stand-in for the ad service's monitor providers (shared constant providers).
package app.ads;

public final class MonitorProviders {
    public static final ValueProvider HEALTH_MONITOR = AdObject::new;
}
