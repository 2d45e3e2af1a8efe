// Stand-in for the ad service's scope provider.
package app.ads;

public final class ScopeProvider extends StandInFactory {
    public ScopeProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 15 ? new RequestBuilder(values) : super.build(values);
    }
}
