// Stand-in for the ad service's config signal source.
package app.ads;

public final class ConfigSignalSource extends StandInFactory {
    public ConfigSignalSource(Object... inputs) {
        super(inputs);
    }
}
