// Stand-in for the ad service's network provider.
package app.ads;

public final class NetworkProvider extends StandInFactory {
    public NetworkProvider(Object... inputs) {
        super(inputs);
    }
}
