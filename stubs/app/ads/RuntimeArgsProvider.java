// Stand-in for the ad service's runtime arguments provider.
package app.ads;

public final class RuntimeArgsProvider extends StandInFactory {
    public RuntimeArgsProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return values[0];
    }
}
