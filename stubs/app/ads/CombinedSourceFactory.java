// Stand-in for the ad service's combined source factory.
package app.ads;

public final class CombinedSourceFactory extends StandInFactory {
    public CombinedSourceFactory(Object... inputs) {
        super(inputs);
    }
}
