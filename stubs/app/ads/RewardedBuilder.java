// Stand-in for the ad service's rewarded builder.
package app.ads;

public final class RewardedBuilder {
    public AdsServiceComponent component;
}
