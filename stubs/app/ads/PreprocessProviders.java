// Stand-in for the ad service's preprocess providers (shared constant providers).
package app.ads;

public final class PreprocessProviders {
    public static final ValueProvider PRE_PROCESS_STAGE = AdObject::new;
}
