// Stand-in for the ad service's kit provider.
package app.ads;

public final class KitProvider extends StandInFactory {
    public KitProvider(Object... inputs) {
        super(inputs);
    }
}
