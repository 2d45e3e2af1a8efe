package app.ads;

/** Where a ValueEncoder writes a value's fields. */
public interface EncoderContext {
}
