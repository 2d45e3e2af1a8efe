package app.ads;

/** The settings part of a ProtoMessage. */
public final class AdSettings {
}
