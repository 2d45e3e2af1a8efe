// Stand-in for the ad service's signal providers (shared constant providers).
package app.ads;

public final class SignalProviders {
    public static final ClockFactory CLOCK = new ClockFactory();
    public static final ValueProvider SIGNALS = AdObject::new,
            SIGNAL_CACHE = AdObject::new;
}
