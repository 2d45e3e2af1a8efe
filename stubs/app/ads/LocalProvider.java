// Stand-in for the ad service's local provider.
package app.ads;

public final class LocalProvider extends StandInFactory {
    public LocalProvider(Object... inputs) {
        super(inputs);
    }
}
