// Stand-in for the ad service's options provider.
package app.ads;

public final class OptionsProvider extends StandInFactory {
    public OptionsProvider(Object... inputs) {
        super(inputs);
    }
}
