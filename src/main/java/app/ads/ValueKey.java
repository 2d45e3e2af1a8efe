/*
 * A final class that overrides equals and hashCode and declares no state.
 */
package app.ads;

public final class ValueKey {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
