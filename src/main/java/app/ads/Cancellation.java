/*
 * Describes a cancellation: whether it interrupted the running task, and its cause, which may be
 * null.
 */
package app.ads;

public final class Cancellation {
    public static Cancellation CAUSELESS_CANCELLED;
    public static Cancellation CAUSELESS_INTERRUPTED;
    public final Throwable cause;
    public final boolean wasInterrupted;

    static {
        // Shared causeless instances exist only while causes are disabled; with causes enabled,
        // both constants stay null.
        if (AsyncFuture.causesEnabled) {
            CAUSELESS_CANCELLED = null;
            CAUSELESS_INTERRUPTED = null;
        } else {
            CAUSELESS_CANCELLED = new Cancellation(false, null);
            CAUSELESS_INTERRUPTED = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
