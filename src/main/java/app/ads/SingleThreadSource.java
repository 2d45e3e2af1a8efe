/*
 * A TaskSource with no state; its constructor ignores its int argument.
 */
package app.ads;

public final class SingleThreadSource implements TaskSource {

    public SingleThreadSource(int unused) {}
}
