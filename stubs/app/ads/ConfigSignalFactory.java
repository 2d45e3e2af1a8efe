// Stand-in for the ad service's config signal factory.
package app.ads;

public final class ConfigSignalFactory extends StandInFactory {
    public ConfigSignalFactory(Object... inputs) {
        super(inputs);
    }
}
