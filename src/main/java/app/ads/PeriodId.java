package app.ads;

/** Names one period of a source's timeline. */
public final class PeriodId {
}
