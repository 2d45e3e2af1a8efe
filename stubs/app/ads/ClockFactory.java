// Stand-in for the ad service's clock factory.
package app.ads;

public final class ClockFactory extends StandInFactory {
    public ClockFactory(Object... inputs) {
        super(inputs);
    }
}
