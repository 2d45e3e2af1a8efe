package app.ads;

/** An error an EventSource reports to its listener. */
public final class ErrorEvent {
}
