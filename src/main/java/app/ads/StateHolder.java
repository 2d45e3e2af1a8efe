/*
 * Mutable holder for a single HeldState, null until something assigns it.
 */
package app.ads;

public final class StateHolder {
    public HeldState state = null;
}
