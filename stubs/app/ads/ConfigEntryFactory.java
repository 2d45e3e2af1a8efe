// Stand-in for the ad service's config entry factory.
package app.ads;

public final class ConfigEntryFactory extends StandInFactory {
    public ConfigEntryFactory(Object... inputs) {
        super(inputs);
    }
}
