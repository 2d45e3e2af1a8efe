package app.ads;

/** A source of events, with the one listener they go to. */
public final class EventSource {
    /** Gets the source's error events. */
    public interface Listener {
        void onEvent(ErrorEvent event);
    }

    private final Listener listener;

    public EventSource(Listener listener) {
        this.listener = listener;
    }

    public Listener listener() {
        return listener;
    }
}
