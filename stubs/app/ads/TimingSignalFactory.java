// Stand-in for the ad service's timing signal factory.
package app.ads;

public final class TimingSignalFactory extends StandInFactory {
    public TimingSignalFactory(Object... inputs) {
        super(inputs);
    }
}
