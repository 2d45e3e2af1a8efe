package app.ads;

/** An observer that ObserverState.CallbackState wraps. */
public interface ObserverCallback {
}
