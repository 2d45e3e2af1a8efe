// Stand-in for the ad service's app state factory.
package app.ads;

public final class AppStateFactory extends StandInFactory {
    public AppStateFactory(Object... inputs) {
        super(inputs);
    }
}
