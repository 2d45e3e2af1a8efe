package app.ads;

/** A value that ModelEncoder, TypeRegistry and TypeAdapterRegistrar encode. */
public interface EncodedMessage {
}
