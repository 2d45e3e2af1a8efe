// Stand-in for the ad service's event emitter factory.
package app.ads;

public final class EventEmitterFactory extends StandInFactory {
    public EventEmitterFactory(Object... inputs) {
        super(inputs);
    }
}
