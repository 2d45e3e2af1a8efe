// Stand-in for the ad service's loader builder.
package app.ads;

public final class LoaderBuilder {
    public final AdsServiceComponent component;

    public LoaderBuilder(AdsServiceComponent component) {
        this.component = component;
    }
}
