package app.ads;

/** The metadata part of a ProtoMessage. */
public final class AdMetadata {
}
