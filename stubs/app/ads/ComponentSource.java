// Stand-in for the ad service's component source.
package app.ads;

public final class ComponentSource extends StandInFactory {
    public ComponentSource(Object... inputs) {
        super(inputs);
    }
}
