// Stand-in for the ad service's request queue factory.
package app.ads;

public final class RequestQueueFactory extends StandInFactory {
    public RequestQueueFactory(Object... inputs) {
        super(inputs);
    }
}
