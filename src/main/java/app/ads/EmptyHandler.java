/*
 * Implements HandlerMarker with no members, so an instance carries only its type.
 */
package app.ads;

public final class EmptyHandler implements HandlerMarker {
}
