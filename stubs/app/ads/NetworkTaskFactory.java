// Stand-in for the ad service's network task factory.
package app.ads;

public final class NetworkTaskFactory extends StandInFactory {
    public NetworkTaskFactory(Object... inputs) {
        super(inputs);
    }
}
