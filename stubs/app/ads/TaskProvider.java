// Stand-in for the ad service's task provider.
package app.ads;

public final class TaskProvider extends CollectionFactory {
    public TaskProvider(Object... inputs) {
        super(8, inputs);
    }
}
