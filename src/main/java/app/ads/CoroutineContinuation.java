package app.ads;

/** A suspended call's continuation, resumed with a value of type T. */
public interface CoroutineContinuation<T> {
}
