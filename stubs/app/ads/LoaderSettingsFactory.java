// Stand-in for the ad service's loader settings factory.
package app.ads;

public final class LoaderSettingsFactory extends StandInFactory {
    public LoaderSettingsFactory(Object... inputs) {
        super(inputs);
    }
}
