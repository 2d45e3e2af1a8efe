// Stand-in for the ad service's batch provider.
package app.ads;

public final class BatchProvider extends StandInFactory {
    public BatchProvider(Object... inputs) {
        super(inputs);
    }
}
