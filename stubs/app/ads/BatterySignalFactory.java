// Stand-in for the ad service's battery signal factory.
package app.ads;

public final class BatterySignalFactory extends StandInFactory {
    public BatterySignalFactory(Object... inputs) {
        super(inputs);
    }
}
