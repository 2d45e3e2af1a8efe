package app.ads;

/** Encodes one kind of value into an encoder context. */
public interface ValueEncoder {
    void encode(Object value, Object context);
}
