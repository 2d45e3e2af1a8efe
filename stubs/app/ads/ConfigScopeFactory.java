// Stand-in for the ad service's config scope factory.
package app.ads;

public final class ConfigScopeFactory extends StandInFactory {
    public ConfigScopeFactory(Object... inputs) {
        super(inputs);
    }
}
