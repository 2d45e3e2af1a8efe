// Stand-in for the ad service's timing state factory.
package app.ads;

public final class TimingStateFactory extends StandInFactory {
    public TimingStateFactory(Object... inputs) {
        super(inputs);
    }
}
