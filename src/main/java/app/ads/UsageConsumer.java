package app.ads;

/** A part that wants usage heartbeats sent; UsageTracker only counts them. */
public interface UsageConsumer {
}
