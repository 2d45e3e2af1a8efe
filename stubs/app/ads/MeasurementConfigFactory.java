// Stand-in for the ad service's measurement config factory.
package app.ads;

public final class MeasurementConfigFactory extends StandInFactory {
    public MeasurementConfigFactory(Object... inputs) {
        super(inputs);
    }
}
