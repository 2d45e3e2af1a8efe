// Stand-in for the ad service's listener provider.
package app.ads;

public final class ListenerProvider extends StandInFactory {
    public ListenerProvider(Object... inputs) {
        super(inputs);
    }
}
