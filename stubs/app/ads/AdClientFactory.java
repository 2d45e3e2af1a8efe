// Stand-in for the ad service's ad client factory.
package app.ads;

public final class AdClientFactory extends StandInFactory {
    public AdClientFactory(Object... inputs) {
        super(inputs);
    }
}
