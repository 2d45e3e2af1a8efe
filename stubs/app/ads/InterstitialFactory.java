// Stand-in for the ad service's interstitial factory.
package app.ads;

public final class InterstitialFactory extends StandInFactory {
    public InterstitialFactory(Object... inputs) {
        super(inputs);
    }
}
