// Stand-in for the ad service's request environment.
package app.ads;

public final class RequestEnvironment extends AdObject {
    public RequestEnvironment(Object... parts) {
        super(parts);
    }
}
