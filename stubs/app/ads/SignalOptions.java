// Stand-in for the ad service's signal options (shared constant providers).
package app.ads;

public final class SignalOptions {
    public static final ValueProvider DEFAULT = AdObject::new;
}
