// Stand-in for the ad service's event factory.
package app.ads;

public final class EventFactory extends StandInFactory {
    public EventFactory(Object... inputs) {
        super(inputs);
    }
}
