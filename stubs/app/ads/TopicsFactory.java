// Stand-in for the ad service's topics factory.
package app.ads;

public final class TopicsFactory extends StandInFactory {
    public TopicsFactory(Object... inputs) {
        super(inputs);
    }
}
