package app.ads;

/** An observer that ObserverState.ListenerState wraps. */
public interface ObserverListener {
}
