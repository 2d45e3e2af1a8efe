// Stand-in for the ad service's app info signal factory.
package app.ads;

public final class AppInfoSignalFactory extends StandInFactory {
    public AppInfoSignalFactory(Object... inputs) {
        super(inputs);
    }
}
