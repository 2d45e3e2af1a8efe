// Stand-in for the ad service's stateless providers.
package app.ads;

public final class StatelessProvider extends StandInFactory {
    public StatelessProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 6 ? new SignalMonitor(values) : super.build(values);
    }
}
