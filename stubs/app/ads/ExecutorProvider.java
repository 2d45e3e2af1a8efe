// Stand-in for the ad service's executor provider.
package app.ads;

public final class ExecutorProvider extends CollectionFactory {
    public ExecutorProvider(Object... inputs) {
        super(12, inputs);
    }
}
