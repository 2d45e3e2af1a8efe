// Stand-in for the ad service's request state.
package app.ads;

public final class RequestState extends AdObject {
    public RequestState(Object... parts) {
        super(parts);
    }
}
