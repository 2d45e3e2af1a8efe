// Stand-in for the ad service's app signal source.
package app.ads;

public final class AppSignalSource extends StandInFactory {
    public AppSignalSource(Object... inputs) {
        super(inputs);
    }
}
