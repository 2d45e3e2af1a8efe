// Stand-in for the ad service's native builder.
package app.ads;

public final class NativeBuilder {
    public final AdsServiceComponent component;

    public NativeBuilder(AdsServiceComponent component) {
        this.component = component;
    }
}
