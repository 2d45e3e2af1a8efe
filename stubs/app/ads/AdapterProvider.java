// Stand-in for the ad service's adapter provider.
package app.ads;

public final class AdapterProvider extends StandInFactory {
    public AdapterProvider(Object... inputs) {
        super(inputs);
    }
}
