// Stand-in for the ad service's network signal source.
package app.ads;

public final class NetworkSignalSource extends StandInFactory {
    public NetworkSignalSource(Object... inputs) {
        super(inputs);
    }
}
