/*
 * Declares a final class whose only members override equals and hashCode.
 */
package app.ads;

public final class IdentityEquality {

    @Override
    public final boolean equals(final Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
