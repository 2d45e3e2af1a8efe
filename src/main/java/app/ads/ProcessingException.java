package app.ads;

/** A request could not be processed. */
public class ProcessingException extends Exception {
}
