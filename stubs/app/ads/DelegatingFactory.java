// Stand-in for the ad service's delegating factories.
package app.ads;

public final class DelegatingFactory extends StandInFactory {
    public DelegatingFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        switch (this.index) {
            case 0:
                return values[0];
            case 8:
                return new SignalClient(values);
            default:
                return super.build(values);
        }
    }
}
