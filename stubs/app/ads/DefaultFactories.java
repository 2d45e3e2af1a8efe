// Stand-in for the ad service's default factories (shared constant providers).
package app.ads;

public final class DefaultFactories {
    public static final ValueProvider DEFAULT = AdObject::new, SIGNALS = AdObject::new, OPTIONS = AdObject::new;
    public static final StatelessProvider NO_OP = new StatelessProvider();
    public static final DefaultClockFactory CLOCK = new DefaultClockFactory();
}
