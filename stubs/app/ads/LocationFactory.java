// Stand-in for the ad service's location factory.
package app.ads;

public final class LocationFactory extends StandInFactory {
    public LocationFactory(Object... inputs) {
        super(inputs);
    }
}
