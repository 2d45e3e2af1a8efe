// Stand-in for the ad service's observer factory.
package app.ads;

public final class ObserverFactory extends CollectionFactory {
    public ObserverFactory(Object... inputs) {
        super(1, inputs);
    }
}
