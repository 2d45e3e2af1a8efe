// Stand-in for the ad service's request adapter factory.
package app.ads;

public final class RequestAdapterFactory extends StandInFactory {
    public RequestAdapterFactory(Object... inputs) {
        super(inputs);
    }
}
