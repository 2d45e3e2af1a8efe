// Stand-in for the ad service's event clocks (shared constant providers).
package app.ads;

public final class EventClocks {
    public static final ValueProvider TIMESTAMP_FACTORY = AdObject::new;
}
