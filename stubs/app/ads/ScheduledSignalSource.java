// Stand-in for the ad service's scheduled signal source.
package app.ads;

public final class ScheduledSignalSource extends StandInFactory {
    public ScheduledSignalSource(Object... inputs) {
        super(inputs);
    }
}
