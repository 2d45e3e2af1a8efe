/*
 * The constructor creates one handler on the application looper and one on the playback looper,
 * and starts the value at 0. setValue compares values with equals, so setting the same value again
 * does nothing. On a change it checks the engine's thread, sends message 10 with the value to
 * targets 1 and 2, then queues event 21 and flushes the queued events.
 */
package app.ads;

import android.os.Looper;

/**
 * Holds a value and, when it changes, passes the new integer value to the player's renderers and
 * queues an event for its listeners.
 */
public final class SessionStateTracker {

  public int currentVolume;
  public final LooperHandler primaryHandler;
  public final LooperHandler secondaryHandler;
  public Object currentValue;
  public Object previousValue;
  public final PlayerCallback listener;

  public SessionStateTracker(
      Looper applicationLooper,
      Looper playbackLooper,
      HandlerFactory systemClock,
      PlayerCallback listener
    ) {
    Integer initial = 0;
    primaryHandler = systemClock.createHandler(applicationLooper, /* callback= */ null);
    secondaryHandler = systemClock.createHandler(playbackLooper, /* callback= */ null);
    currentValue = initial;
    previousValue = initial;
    this.listener = listener;
  }

  public final void setValue(Object newValue) {
    Object previousValue = currentValue;
    currentValue = newValue;
    // The stored value is never null, because it starts at 0. A new value that is not an Integer
    // is already stored when the cast below fails.
    if (!previousValue.equals(newValue)) {
      Integer value = (Integer) newValue;
      int intValue = value;
      PlaybackEngine engine = (PlaybackEngine) listener.owner;
      engine.checkThread();
      engine.sendRendererMessage(1, 10, value);
      engine.sendRendererMessage(2, 10, value);
      SessionIdEvent event = new SessionIdEvent(intValue);
      EventDispatcher events = engine.events;
      events.queueEvent(21, event);
      events.flushEvents();
    }
  }
}
