// Stand-in for the ad service's dispatcher factory.
package app.ads;

public final class DispatcherFactory extends StandInFactory {
    public DispatcherFactory(Object... inputs) {
        super(inputs);
    }
}
