// Stand-in for the ad service's signal defaults (shared constant providers).
package app.ads;

public final class SignalDefaults {
    public static final ValueProvider PRIMARY = AdObject::new;
}
