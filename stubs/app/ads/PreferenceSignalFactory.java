// Stand-in for the ad service's preference signal factory.
package app.ads;

public final class PreferenceSignalFactory extends StandInFactory {
    public PreferenceSignalFactory(Object... inputs) {
        super(inputs);
    }
}
