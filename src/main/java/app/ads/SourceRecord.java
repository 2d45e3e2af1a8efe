package app.ads;

/** A value that SchemaRegistrar encodes. */
public interface SourceRecord {
}
