// Stand-in for the ad service's request builder.
package app.ads;

public class RequestBuilder extends AdObject {
    public RequestBuilder(Object... parts) {
        super(parts);
    }
}
