// Stand-in for the ad service's signal monitor.
package app.ads;

public final class SignalMonitor extends AdObject {
    public SignalMonitor(Object... parts) {
        super(parts);
    }
}
