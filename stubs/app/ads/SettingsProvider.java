// Stand-in for the ad service's settings provider.
package app.ads;

public final class SettingsProvider extends StandInFactory {
    public SettingsProvider(Object... inputs) {
        super(inputs);
    }
}
