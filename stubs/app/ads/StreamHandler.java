// Stand-in for the ad service's stream handler.
package app.ads;

public class StreamHandler extends AdObject {
    public StreamHandler(Object... parts) {
        super(parts);
    }
}
