// Stand-in for the ad service's event reporter factory.
package app.ads;

public final class EventReporterFactory extends StandInFactory {
    public EventReporterFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 0 ? new AdEventDispatcher(values) : super.build(values);
    }
}
