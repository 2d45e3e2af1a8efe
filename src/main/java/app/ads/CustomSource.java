/*
 * A stateless TaskSource whose constructor ignores its int argument.
 */
package app.ads;

public final class CustomSource implements TaskSource {

    public CustomSource(int unused) {}
}
