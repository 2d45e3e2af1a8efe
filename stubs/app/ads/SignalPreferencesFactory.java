// Stand-in for the ad service's signal preferences factory.
package app.ads;

public final class SignalPreferencesFactory extends StandInFactory {
    public SignalPreferencesFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return new SignalPreferences(values);
    }
}
