package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Gives the config that goes with the settings read, when it is ready.
 */
public interface ConfigProvider {
    ListenableFuture fetch(Object settings);
}
