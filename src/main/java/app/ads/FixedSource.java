/*
 * A stateless TaskSource; the int passed to its constructor is unused.
 */
package app.ads;

public final class FixedSource implements TaskSource {

    public FixedSource(int unused) {}
}
