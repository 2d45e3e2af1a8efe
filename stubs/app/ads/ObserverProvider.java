// Stand-in for the ad service's observer provider.
package app.ads;

public final class ObserverProvider extends CollectionFactory {
    public ObserverProvider(Object... inputs) {
        super(ALL, inputs);
    }
}
