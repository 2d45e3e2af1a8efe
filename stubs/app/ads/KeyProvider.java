// Stand-in for the ad service's key provider.
package app.ads;

public final class KeyProvider extends CollectionFactory {
    public KeyProvider(Object... inputs) {
        super(9, inputs);
    }
}
