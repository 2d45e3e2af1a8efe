// Stand-in for the ad service's scheduler provider.
package app.ads;

public final class SchedulerProvider extends StandInFactory {
    public SchedulerProvider(Object... inputs) {
        super(inputs);
    }
}
