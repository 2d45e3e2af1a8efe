// Stand-in for the ad service's event handler factory.
package app.ads;

public final class EventHandlerFactory extends StandInFactory {
    public EventHandlerFactory(Object... inputs) {
        super(inputs);
    }
}
