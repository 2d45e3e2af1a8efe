// Stand-in for the ad service's signal factories (shared constant providers).
package app.ads;

public final class SignalFactories {
    public static final ValueProvider DEFAULT_SIGNALS = AdObject::new;
    public static final SignalSourceFactory SIGNAL_SOURCE = new SignalSourceFactory();
}
