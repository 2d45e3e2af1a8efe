package app.ads;

/** What runs when a suspended call ends (Continuation). */
public interface CoroutineContinuation<T> {
    /** result is the call's value, or a ResultBox.FailureValue when it failed. */
    void resumeWith(Object result);
}
