package app.ads;

/** The failure kind of an auth request's ResultCallback. */
public interface FailureInfo {
}
