package app.ads;

/** A request was processed but gave no usable result. */
public class ResultException extends Exception {
}
