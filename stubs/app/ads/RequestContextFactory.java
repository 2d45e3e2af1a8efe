// Stand-in for the ad service's request context factory.
package app.ads;

public final class RequestContextFactory extends StandInFactory {
    public RequestContextFactory(Object... inputs) {
        super(inputs);
    }
}
