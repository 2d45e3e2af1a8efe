// Stand-in for the ad service's request factory.
package app.ads;

public final class RequestFactory extends StandInFactory {
    public RequestFactory(Object... inputs) {
        super(inputs);
    }
}
