// Stand-in for the ad service's device state factory.
package app.ads;

public final class DeviceStateFactory extends StandInFactory {
    public DeviceStateFactory(Object... inputs) {
        super(inputs);
    }
}
