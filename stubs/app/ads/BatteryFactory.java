// Stand-in for the ad service's battery factory.
package app.ads;

public final class BatteryFactory extends StandInFactory {
    public BatteryFactory(Object... inputs) {
        super(inputs);
    }
}
