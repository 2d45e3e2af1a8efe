package app.ads;

/** How urgently a queued event is sent. */
public enum PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
