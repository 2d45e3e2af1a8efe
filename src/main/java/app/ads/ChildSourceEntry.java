package app.ads;

/** A child of a composite source, with the caller and event forwarder the composite gave it. */
public final class ChildSourceEntry {
    public final MediaSourceApi source;
    public final ChildCaller caller;
    public final ChildEventForwarder eventForwarder;

    public ChildSourceEntry(MediaSourceApi source, ChildCaller caller, ChildEventForwarder eventForwarder) {
        this.source = source;
        this.caller = caller;
        this.eventForwarder = eventForwarder;
    }
}
