// Stand-in for the ad service's configuration factory.
package app.ads;

public final class ConfigurationFactory extends StandInFactory {
    public ConfigurationFactory(Object... inputs) {
        super(inputs);
    }
}
