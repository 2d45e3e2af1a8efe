// Stand-in for the ad service's prefetch provider.
package app.ads;

public final class PrefetchProvider extends StandInFactory {
    public PrefetchProvider(Object... inputs) {
        super(inputs);
    }
}
