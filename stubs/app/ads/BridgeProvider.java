// Stand-in for the ad service's bridge provider.
package app.ads;

public final class BridgeProvider extends StandInFactory {
    public BridgeProvider(Object... inputs) {
        super(inputs);
    }
}
