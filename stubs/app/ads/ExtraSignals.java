// Stand-in for the ad service's extra signals (shared constant providers).
package app.ads;

public final class ExtraSignals {
    public static final ValueProvider DEFAULT = AdObject::new;
}
