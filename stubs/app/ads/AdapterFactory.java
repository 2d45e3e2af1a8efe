// Stand-in for the ad service's adapter factory.
package app.ads;

public final class AdapterFactory extends StandInFactory {
    public AdapterFactory(Object... inputs) {
        super(inputs);
    }
}
