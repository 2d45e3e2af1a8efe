// Stand-in for the ad service's config option factory.
package app.ads;

public final class ConfigOptionFactory extends StandInFactory {
    public ConfigOptionFactory(Object... inputs) {
        super(inputs);
    }
}
