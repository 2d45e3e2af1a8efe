// Stand-in for the ad service's pipeline stages (shared constant providers).
package app.ads;

public final class PipelineStages {
    public static final ValueProvider SIGNALS_STAGE = AdObject::new;
}
