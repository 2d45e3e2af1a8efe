// Stand-in for the ad service's network factory.
package app.ads;

public final class NetworkFactory extends StandInFactory {
    public NetworkFactory(Object... inputs) {
        super(inputs);
    }
}
