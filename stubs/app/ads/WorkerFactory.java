// Stand-in for the ad service's worker factory.
package app.ads;

public final class WorkerFactory extends StandInFactory {
    public WorkerFactory(Object... inputs) {
        super(inputs);
    }
}
