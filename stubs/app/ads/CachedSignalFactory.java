// Stand-in for the ad service's cached signal factory.
package app.ads;

public final class CachedSignalFactory extends StandInFactory {
    public CachedSignalFactory(Object... inputs) {
        super(inputs);
    }
}
