// Stand-in for the ad service's tracking factory.
package app.ads;

public final class TrackingFactory extends StandInFactory {
    public TrackingFactory(Object... inputs) {
        super(inputs);
    }
}
