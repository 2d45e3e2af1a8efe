// Stand-in for the ad service's host signal factory.
package app.ads;

public final class HostSignalFactory extends CollectionFactory {
    public HostSignalFactory(Object... inputs) {
        super(ALL, inputs);
    }
}
