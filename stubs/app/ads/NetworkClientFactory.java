// Stand-in for the ad service's network client factory.
package app.ads;

public final class NetworkClientFactory extends StandInFactory {
    public NetworkClientFactory(Object... inputs) {
        super(inputs);
    }
}
