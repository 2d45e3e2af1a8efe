// Stand-in for the ad service's timed signal factory.
package app.ads;

public final class TimedSignalFactory extends StandInFactory {
    public TimedSignalFactory(Object... inputs) {
        super(inputs);
    }
}
