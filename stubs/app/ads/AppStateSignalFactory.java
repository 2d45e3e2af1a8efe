// Stand-in for the ad service's app state signal factory.
package app.ads;

public final class AppStateSignalFactory extends StandInFactory {
    public AppStateSignalFactory(Object... inputs) {
        super(inputs);
    }
}
