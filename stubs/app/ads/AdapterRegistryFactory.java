// Stand-in for the ad service's adapter registry factory.
package app.ads;

public final class AdapterRegistryFactory extends StandInFactory {
    public AdapterRegistryFactory(Object... inputs) {
        super(inputs);
    }
}
