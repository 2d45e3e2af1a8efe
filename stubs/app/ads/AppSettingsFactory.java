// Stand-in for the ad service's app settings factory.
package app.ads;

public final class AppSettingsFactory extends StandInFactory {
    public AppSettingsFactory(Object... inputs) {
        super(inputs);
    }
}
