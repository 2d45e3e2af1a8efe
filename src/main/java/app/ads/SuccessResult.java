package app.ads;

/** The value an answered auth request gives (the success kind of its ResultCallback). */
public interface SuccessResult {
}
