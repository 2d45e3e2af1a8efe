// Stand-in for the ad service's clock signal factory.
package app.ads;

public final class ClockSignalFactory extends StandInFactory {
    public ClockSignalFactory(Object... inputs) {
        super(inputs);
    }
}
