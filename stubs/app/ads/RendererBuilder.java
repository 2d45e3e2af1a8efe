// Stand-in for the ad service's renderer builder.
package app.ads;

public final class RendererBuilder {
    public final AdsServiceComponent component;

    public RendererBuilder(AdsServiceComponent component) {
        this.component = component;
    }
}
