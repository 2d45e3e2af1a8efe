// Stand-in for the ad service's cache factory.
package app.ads;

public final class CacheFactory extends StandInFactory {
    public CacheFactory(Object... inputs) {
        super(inputs);
    }
}
