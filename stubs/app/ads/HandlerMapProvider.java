// Stand-in for the ad service's handler map provider.
package app.ads;

public final class HandlerMapProvider extends CollectionFactory {
    public HandlerMapProvider(Object... inputs) {
        super(8, inputs);
    }
}
