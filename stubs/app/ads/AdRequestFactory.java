// Stand-in for the ad service's ad request factory.
package app.ads;

public final class AdRequestFactory extends StandInFactory {
    public AdRequestFactory(Object... inputs) {
        super(inputs);
    }
}
