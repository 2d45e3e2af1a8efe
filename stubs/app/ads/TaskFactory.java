// Stand-in for the ad service's task factory.
package app.ads;

public final class TaskFactory extends StandInFactory {
    public TaskFactory(Object... inputs) {
        super(inputs);
    }
}
