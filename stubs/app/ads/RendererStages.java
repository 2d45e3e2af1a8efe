// Stand-in for the ad service's renderer stages (shared constant providers).
package app.ads;

public final class RendererStages {
    public static final ValueProvider RENDERER_STAGE = AdObject::new;
}
