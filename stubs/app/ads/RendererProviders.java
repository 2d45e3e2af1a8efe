// Stand-in for the ad service's renderer providers (shared constant providers).
package app.ads;

public final class RendererProviders {
    public static final ValueProvider RENDERER = AdObject::new;
}
