package app.ads;

/** Names one player among several in the same process. */
public final class PlayerKey {
}
