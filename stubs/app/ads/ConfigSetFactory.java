// Stand-in for the ad service's config set factory.
package app.ads;

public final class ConfigSetFactory extends StandInFactory {
    public ConfigSetFactory(Object... inputs) {
        super(inputs);
    }
}
