// Stand-in for the ad service's device info factory.
package app.ads;

public final class DeviceInfoFactory extends StandInFactory {
    public DeviceInfoFactory(Object... inputs) {
        super(inputs);
    }
}
