// Stand-in for the ad service's banner builder.
package app.ads;

public final class BannerBuilder {
    public AdsServiceComponent component;
}
