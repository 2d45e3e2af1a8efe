// Stand-in for the ad service's request tracker factory.
package app.ads;

public final class RequestTrackerFactory extends StandInFactory {
    public RequestTrackerFactory(Object... inputs) {
        super(inputs);
    }
}
