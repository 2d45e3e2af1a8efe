// Stand-in for the ad service's component host factory.
package app.ads;

public final class ComponentHostFactory extends StandInFactory {
    public ComponentHostFactory(Object... inputs) {
        super(inputs);
    }
}
