// Stand-in for the ad service's topics handler factory.
package app.ads;

public final class TopicsHandlerFactory extends StandInFactory {
    public TopicsHandlerFactory(Object... inputs) {
        super(inputs);
    }
}
