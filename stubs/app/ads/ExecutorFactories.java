// Stand-in for the ad service's executor factories, and its shared background executor.
package app.ads;

import java.util.concurrent.Executors;

public final class ExecutorFactories extends CollectionFactory {
    public static final ValueProvider BACKGROUND_EXECUTOR = Executors::newCachedThreadPool;

    public ExecutorFactories(Object... inputs) {
        super(8, inputs);
    }
}
