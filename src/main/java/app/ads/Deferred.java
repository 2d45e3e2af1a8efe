package app.ads;

/** A value made only when it is needed. */
public interface Deferred {
    /** Makes the value. */
    interface Factory {
        Object create();
    }
}
