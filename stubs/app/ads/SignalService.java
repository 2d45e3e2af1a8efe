// Stand-in for the ad service's signal service.
package app.ads;

public final class SignalService extends AdObject {
    public SignalService(Object... parts) {
        super(parts);
    }
}
