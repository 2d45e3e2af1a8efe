package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Asks the config provider for the config that goes with the settings read.
 */
public final class ConfigStep implements AsyncFunction {
    public final ServiceFactory factory;

    public ConfigStep(ServiceFactory factory, int unused) {
        this.factory = factory;
    }

    @Override
    public final ListenableFuture apply(Object settings) {
        return factory.configProvider.fetch(settings);
    }
}
