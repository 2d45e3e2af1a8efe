// Stand-in for the ad service's metrics provider.
package app.ads;

public final class MetricsProvider extends CollectionFactory {
    public MetricsProvider(Object... inputs) {
        super(6, inputs);
    }
}
