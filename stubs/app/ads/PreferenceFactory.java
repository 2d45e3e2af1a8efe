// Stand-in for the ad service's preference factory.
package app.ads;

public final class PreferenceFactory extends StandInFactory {
    public PreferenceFactory(Object... inputs) {
        super(inputs);
    }
}
