// Stand-in for the ad service's timing factory.
package app.ads;

public final class TimingFactory extends StandInFactory {
    public TimingFactory(Object... inputs) {
        super(inputs);
    }
}
