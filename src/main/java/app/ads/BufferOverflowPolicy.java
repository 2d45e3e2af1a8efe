package app.ads;

public enum BufferOverflowPolicy {
    /** A full buffer makes the sender wait; a sender that cannot wait is refused. */
    SUSPEND
}
