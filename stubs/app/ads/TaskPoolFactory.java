// Stand-in for the ad service's task pool factory.
package app.ads;

public final class TaskPoolFactory extends StandInFactory {
    public TaskPoolFactory(Object... inputs) {
        super(inputs);
    }
}
