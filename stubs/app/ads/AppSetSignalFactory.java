// Stand-in for the ad service's app set signal factory.
package app.ads;

public final class AppSetSignalFactory extends StandInFactory {
    public AppSetSignalFactory(Object... inputs) {
        super(inputs);
    }
}
