// Stand-in for the ad service's signals source factory.
package app.ads;

public final class SignalsSourceFactory extends StandInFactory {
    public SignalsSourceFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return new SignalsSource(values);
    }
}
