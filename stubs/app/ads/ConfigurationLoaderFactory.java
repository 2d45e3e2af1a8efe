// Stand-in for the ad service's configuration loader factory.
package app.ads;

public final class ConfigurationLoaderFactory extends StandInFactory {
    public ConfigurationLoaderFactory(Object... inputs) {
        super(inputs);
    }
}
