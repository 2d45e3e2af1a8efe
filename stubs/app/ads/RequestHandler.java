// Stand-in for the ad service's request handler.
package app.ads;

public class RequestHandler extends AdObject {
    public RequestHandler(Object... parts) {
        super(parts);
    }
}
