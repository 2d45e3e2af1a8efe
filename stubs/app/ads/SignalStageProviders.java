// Stand-in for the ad service's signal stage providers (shared constant providers).
package app.ads;

public final class SignalStageProviders {
    public static final ValueProvider DEFAULTS = AdObject::new,
            GMS_SIGNALS_STAGE = AdObject::new;
}
