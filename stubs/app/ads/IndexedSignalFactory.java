// Stand-in for the ad service's indexed signal factory.
package app.ads;

public final class IndexedSignalFactory extends StandInFactory {
    public IndexedSignalFactory(Object... inputs) {
        super(inputs);
    }
}
