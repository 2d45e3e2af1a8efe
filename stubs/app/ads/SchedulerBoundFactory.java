// Stand-in for the ad service's scheduler bound factory.
package app.ads;

public final class SchedulerBoundFactory extends StandInFactory {
    public SchedulerBoundFactory(Object... inputs) {
        super(inputs);
    }
}
