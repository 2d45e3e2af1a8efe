// Stand-in for the ad service's collector task factory.
package app.ads;

public final class CollectorTaskFactory extends StandInFactory {
    public CollectorTaskFactory(Object... inputs) {
        super(inputs);
    }
}
