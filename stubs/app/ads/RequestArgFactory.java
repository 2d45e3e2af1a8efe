// Stand-in for the ad service's request arg factory.
package app.ads;

public final class RequestArgFactory extends StandInFactory {
    public RequestArgFactory(Object... inputs) {
        super(inputs);
    }
}
