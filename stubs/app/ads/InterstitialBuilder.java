// Stand-in for the ad service's interstitial builder.
package app.ads;

public final class InterstitialBuilder {
    public AdsServiceComponent component;
}
