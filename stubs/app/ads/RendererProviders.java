// Stand-in for the ad service's renderer providers (shared constant providers).
package app.ads;

public final class RendererProviders {
    public static final RendererKindFactory RENDERER = new RendererKindFactory();
}
