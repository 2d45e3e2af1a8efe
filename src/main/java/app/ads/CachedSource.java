/*
 * A stateless TaskSource; the constructor's int argument is never stored.
 */
package app.ads;

public final class CachedSource implements TaskSource {

    public CachedSource(int unused) {}
}
