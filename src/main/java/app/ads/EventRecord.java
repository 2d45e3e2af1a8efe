package app.ads;

/** A value that EventRegistrar encodes. */
public interface EventRecord {
}
