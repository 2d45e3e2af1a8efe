// Stand-in for the ad service's preference provider.
package app.ads;

public final class PreferenceProvider extends StandInFactory {
    public PreferenceProvider(Object... inputs) {
        super(inputs);
    }
}
