// Stand-in for the ad service's event provider.
package app.ads;

public final class EventProvider extends CollectionFactory {
    public EventProvider(Object... inputs) {
        super(ALL, inputs);
    }
}
