// Stand-in for the ad service's config factory.
package app.ads;

public final class ConfigFactory extends StandInFactory {
    public ConfigFactory(Object... inputs) {
        super(inputs);
    }
}
