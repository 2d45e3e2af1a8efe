// Stand-in for the ad service's listener dispatcher factory.
package app.ads;

public final class ListenerDispatcherFactory extends StandInFactory {
    public ListenerDispatcherFactory(Object... inputs) {
        super(inputs);
    }
}
