/*
 * A stateless TaskSource; its constructor discards the int it takes.
 */
package app.ads;

public final class BoundedSource implements TaskSource {

    public BoundedSource(int unused) {}
}
