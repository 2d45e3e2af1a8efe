// Stand-in for the ad service's network request factory.
package app.ads;

public final class NetworkRequestFactory extends StandInFactory {
    public NetworkRequestFactory(Object... inputs) {
        super(inputs);
    }
}
