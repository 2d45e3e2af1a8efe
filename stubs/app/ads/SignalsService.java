// Stand-in for the ad service's signals service.
package app.ads;

public final class SignalsService extends AdObject {
    public SignalsService(Object... parts) {
        super(parts);
    }
}
