package app.ads;

/** The timeline a source reports once prepared. */
public final class SourceTimeline {
}
