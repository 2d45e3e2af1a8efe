// Stand-in for the ad service's request state factory.
package app.ads;

public final class RequestStateFactory extends StandInFactory {
    public RequestStateFactory(Object... inputs) {
        super(inputs);
    }
}
