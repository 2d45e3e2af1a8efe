package app.ads;

/**
 * A stored entry could not be loaded; fetch answers with the empty message instead.
 */
public class LoadException extends Exception {
}
