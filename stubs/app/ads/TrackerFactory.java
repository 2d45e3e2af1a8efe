// Stand-in for the ad service's tracker factory.
package app.ads;

public final class TrackerFactory extends StandInFactory {
    public TrackerFactory(Object... inputs) {
        super(inputs);
    }
}
