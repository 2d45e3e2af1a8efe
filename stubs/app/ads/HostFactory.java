// Stand-in for the ad service's host factory.
package app.ads;

public final class HostFactory extends CollectionFactory {
    public HostFactory(Object... inputs) {
        super(1, inputs);
    }
}
