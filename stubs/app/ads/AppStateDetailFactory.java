// Stand-in for the ad service's app state detail factory.
package app.ads;

public final class AppStateDetailFactory extends StandInFactory {
    public AppStateDetailFactory(Object... inputs) {
        super(inputs);
    }
}
