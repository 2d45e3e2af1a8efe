package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Logs under an event id how long the given future takes to complete.
 */
public interface EventLogger {
    void logLatency(int id, ListenableFuture future);
}
