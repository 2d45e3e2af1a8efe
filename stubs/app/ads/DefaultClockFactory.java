// Stand-in for the ad service's default clock factory.
package app.ads;

public final class DefaultClockFactory extends StandInFactory {
    public DefaultClockFactory(Object... inputs) {
        super(inputs);
    }
}
