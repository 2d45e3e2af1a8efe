// Stand-in for the ad service's measurer factory.
package app.ads;

public final class MeasurerFactory extends StandInFactory {
    public MeasurerFactory(Object... inputs) {
        super(inputs);
    }
}
