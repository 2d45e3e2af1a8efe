// Stand-in for the ad service's component map factory.
package app.ads;

public final class ComponentMapFactory extends StandInFactory {
    public ComponentMapFactory(Object... inputs) {
        super(inputs);
    }
}
