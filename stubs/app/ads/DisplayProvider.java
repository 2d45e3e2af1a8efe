// Stand-in for the ad service's display provider.
package app.ads;

public final class DisplayProvider extends StandInFactory {
    public DisplayProvider(Object... inputs) {
        super(inputs);
    }
}
