// Stand-in for the ad service's topics provider.
package app.ads;

public final class TopicsProvider extends StandInFactory {
    public TopicsProvider(Object... inputs) {
        super(inputs);
    }
}
