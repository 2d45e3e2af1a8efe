package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads the entry's count and builds the counter message from it; a LoadException fails the step.
 */
public final class LoaderStep implements AsyncFunction {
    public final ServiceFactory factory;

    public LoaderStep(ServiceFactory factory, int unused) {
        this.factory = factory;
    }

    @Override
    public final ListenableFuture apply(Object entry) throws LoadException {
        return FutureOps.immediate(ServiceFactory.buildCounter(factory.cacheStore.read(entry)));
    }
}
