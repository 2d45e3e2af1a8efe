package app.ads;

/** One mutable flag that a listener and its caller share (Kotlin's Ref.BooleanRef). */
public final class DoneFlag {
    public boolean done;
}
