// Stand-in for the ad service's device listener factory.
package app.ads;

public final class DeviceListenerFactory extends StandInFactory {
    public DeviceListenerFactory(Object... inputs) {
        super(inputs);
    }
}
