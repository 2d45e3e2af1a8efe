/*
 * A TaskSource with no state; its constructor ignores its int argument.
 */
package app.ads;

public final class ScheduledSource implements TaskSource {

    public ScheduledSource(int unused) {}
}
