/*
 * Declares a TaskSource implementation that adds no members of its own.
 */
package app.ads;

public final class WorkStealingSource implements TaskSource {
}
