// Stand-in for the ad service's ping service.
package app.ads;

public final class PingService extends AdObject {
    public PingService(Object... parts) {
        super(parts);
    }
}
