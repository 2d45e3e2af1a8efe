package app.ads;

/** A suspend call that waits at most timeoutMillis; SuspendingContinuation re-enters it on resume. */
public interface TimedSource {
    Object await(long timeoutMillis, ContinuationFrame continuation);
}
