// Stand-in for the ad service's device signal source.
package app.ads;

public final class DeviceSignalSource extends StandInFactory {
    public DeviceSignalSource(Object... inputs) {
        super(inputs);
    }
}
