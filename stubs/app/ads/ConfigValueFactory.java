// Stand-in for the ad service's config value factory.
package app.ads;

public final class ConfigValueFactory extends StandInFactory {
    public ConfigValueFactory(Object... inputs) {
        super(inputs);
    }
}
