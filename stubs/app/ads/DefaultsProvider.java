// Stand-in for the ad service's defaults provider.
package app.ads;

public final class DefaultsProvider extends StandInFactory {
    public DefaultsProvider(Object... inputs) {
        super(inputs);
    }
}
