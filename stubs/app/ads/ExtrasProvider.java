// Stand-in for the ad service's extras provider.
package app.ads;

public final class ExtrasProvider extends StandInFactory {
    public ExtrasProvider(Object... inputs) {
        super(inputs);
    }
}
