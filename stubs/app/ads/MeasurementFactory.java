// Stand-in for the ad service's measurement factory.
package app.ads;

public final class MeasurementFactory extends StandInFactory {
    public MeasurementFactory(Object... inputs) {
        super(inputs);
    }
}
