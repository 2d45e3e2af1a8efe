// Stand-in for the ad service's history provider.
package app.ads;

public final class HistoryProvider extends StandInFactory {
    public HistoryProvider(Object... inputs) {
        super(inputs);
    }
}
