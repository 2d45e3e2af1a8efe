// Stand-in for the ad service's renderer module (shared constant providers).
package app.ads;

public final class RendererModule {
    public static final ValueProvider INSTANCE = AdObject::new;
}
