// Stand-in for the ad service's network renderer factory.
package app.ads;

public final class NetworkRendererFactory extends StandInFactory {
    public NetworkRendererFactory(Object... inputs) {
        super(inputs);
    }
}
