// Stand-in for the ad service's bundle provider.
package app.ads;

public final class BundleProvider extends CollectionFactory {
    public BundleProvider(Object... inputs) {
        super(6, inputs);
    }
}
