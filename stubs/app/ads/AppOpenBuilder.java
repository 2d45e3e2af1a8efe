// Stand-in for the ad service's app open builder.
package app.ads;

public final class AppOpenBuilder {
    public final int kind;
    public AdsServiceComponent component;

    public AppOpenBuilder(int kind) {
        this.kind = kind;
    }
}
