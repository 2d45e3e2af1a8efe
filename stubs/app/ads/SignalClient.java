// Stand-in for the ad service's signal client.
package app.ads;

public final class SignalClient extends AdObject {
    public SignalClient(Object... parts) {
        super(parts);
    }
}
