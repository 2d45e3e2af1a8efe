package app.ads;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** Queues player events and, when flushed, hands each in order to every listener. */
public final class EventDispatcher {
    public final ArrayList<AudioEventListener> listeners = new ArrayList<>();
    public final ArrayDeque<SessionIdEvent> queue = new ArrayDeque<>();

    /** {@code eventFlag} is the player event's number (21: audio session id). */
    public void queueEvent(int eventFlag, SessionIdEvent event) {
        queue.add(event);
    }

    public void flushEvents() {
        SessionIdEvent event;
        while ((event = queue.poll()) != null) {
            for (AudioEventListener listener : listeners) {
                event.invoke(listener);
            }
        }
    }
}
