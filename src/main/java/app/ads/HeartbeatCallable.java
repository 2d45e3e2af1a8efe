/*
 * Writes one heartbeat through the tracker's storage, stamped with the wall clock in milliseconds
 * and the agent string its provider gives.
 */
package app.ads;

import java.util.concurrent.Callable;

/** Stores today's heartbeat under the current user agent. */
public final class HeartbeatCallable implements Callable<Void> {
    private final UsageTracker tracker;

    public HeartbeatCallable(UsageTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Void call() {
        // Holding the tracker's lock keeps this write from interleaving with other code that
        // synchronizes on the same tracker.
        synchronized (tracker) {
            tracker.storage.get()
                    .storeHeartbeat(System.currentTimeMillis(), tracker.userAgentProvider.get().getUserAgent());
        }
        return null;
    }
}
