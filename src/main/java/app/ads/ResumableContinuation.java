package app.ads;

/** A continuation a completion handler resumes. */
public interface ResumableContinuation<T> extends CoroutineContinuation<T> {
}
