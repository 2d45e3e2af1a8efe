/*
 * Starts a load and returns its result as a FluentTask future.
 */
package app.ads;

public interface AsyncLoader {
    FluentTask fetch();
}
