// Stand-in for the ad service's topics signal factory.
package app.ads;

public final class TopicsSignalFactory extends StandInFactory {
    public TopicsSignalFactory(Object... inputs) {
        super(inputs);
    }
}
