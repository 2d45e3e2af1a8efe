// Stand-in for the ad service's config reader factory.
package app.ads;

public final class ConfigReaderFactory extends StandInFactory {
    public ConfigReaderFactory(Object... inputs) {
        super(inputs);
    }
}
