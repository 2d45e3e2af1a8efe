// Stand-in for the ad service's placement factory.
package app.ads;

public final class PlacementFactory extends StandInFactory {
    public PlacementFactory(Object... inputs) {
        super(inputs);
    }
}
