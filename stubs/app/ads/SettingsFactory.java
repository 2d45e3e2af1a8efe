// Stand-in for the ad service's settings factory.
package app.ads;

public final class SettingsFactory extends StandInFactory {
    public SettingsFactory(Object... inputs) {
        super(inputs);
    }
}
