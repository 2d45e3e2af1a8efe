// Stand-in for the ad service's impression tracking (shared constant providers).
package app.ads;

public final class ImpressionTracking {
    public static final ValueProvider ADAPTER_TRACKER_FACTORY = AdObject::new,
            TRACKER_FACTORY = AdObject::new;
}
