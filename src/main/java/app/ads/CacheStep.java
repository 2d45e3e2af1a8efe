package app.ads;

import java.util.function.Function;

/**
 * Finds the stored entry the config points at.
 */
public final class CacheStep implements Function {
    public final ServiceFactory factory;

    public CacheStep(ServiceFactory factory, int unused) {
        this.factory = factory;
    }

    @Override
    public final Object apply(Object config) {
        return factory.cacheStore.entryFor(config);
    }
}
