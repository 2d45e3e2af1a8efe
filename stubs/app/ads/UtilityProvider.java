// Stand-in for the ad service's utility provider.
package app.ads;

public final class UtilityProvider extends StandInFactory {
    public UtilityProvider(Object... inputs) {
        super(inputs);
    }
}
